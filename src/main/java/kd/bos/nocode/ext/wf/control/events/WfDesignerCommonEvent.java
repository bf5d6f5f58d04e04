package kd.bos.nocode.ext.wf.control.events;

import java.util.Map;

/**
 * A designer call about a form, with the parameters the client sent.
 */
public class WfDesignerCommonEvent {
    private final String formId;
    private final Map<String, Object> param;

    public WfDesignerCommonEvent(String formId, Map<String, Object> param) {
        this.formId = formId;
        this.param = param;
    }

    public String getFormId() {
        return formId;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
