/*
 * Carries an approver request from the workflow designer as three values fixed at construction.
 * The map reference is stored as given, so later changes the caller makes to it show through
 * getParam.
 */
package kd.bos.nocode.ext.wf.control.events;

import java.util.Map;

/**
 * A designer call for the approvers of a form, of one type.
 */
public class WfDesignerApproverEvent {
    private final String formNumber;
    private final String type;
    private final Map<String, Object> param;

    public WfDesignerApproverEvent(String formNumber, String type, Map<String, Object> param) {
        this.formNumber = formNumber;
        this.type = type;
        this.param = param;
    }

    public String getFormNumber() {
        return formNumber;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
