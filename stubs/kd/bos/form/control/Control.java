// Stand-in for the host platform: a control of a form, known by its id and key.
package kd.bos.form.control;

import kd.bos.form.IFormView;

public class Control {
    protected String key;
    private String id;
    private IFormView view;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IFormView getView() {
        return view;
    }

    public void setView(IFormView view) {
        this.view = view;
    }
}
