// Stand-in for the host platform: a plain view that keeps its page id, show parameter and model, and records the
// notifications, the forms it is asked to show and the client control calls.
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.datamodel.IDataModel;

public class FormView implements IFormView {
    private final String pageId;
    private final FormShowParameter formShowParameter;
    private final IDataModel model;
    private final List<String> notifications = new ArrayList<>();
    private final List<FormShowParameter> shownForms = new ArrayList<>();
    private final List<Object[]> controlCalls = new ArrayList<>();

    public FormView(String pageId, FormShowParameter formShowParameter, IDataModel model) {
        this.pageId = pageId;
        this.formShowParameter = formShowParameter;
        this.model = model;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    @Override
    public IDataModel getModel() {
        return model;
    }

    @Override
    public void showErrorNotification(String message) {
        notifications.add(message);
    }

    @Override
    public void showSuccessNotification(String message) {
        notifications.add(message);
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        shownForms.add(parameter);
    }

    /**
     * Only the client proxy is served: it records each call as (control key, method, arguments).
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getService(Class<T> type) {
        IClientViewProxy proxy = (key, method, args) -> controlCalls.add(new Object[]{key, method, args});
        return type == IClientViewProxy.class ? (T) proxy : null;
    }

    public List<String> getNotifications() {
        return notifications;
    }

    public List<FormShowParameter> getShownForms() {
        return shownForms;
    }

    public List<Object[]> getControlCalls() {
        return controlCalls;
    }
}
