/*
 * Four ways a workflow process can end, each keyed by the camel-case id that getId returns, such
 * as "normal".
 */
package kd.bos.nocode.ext.constant;

/**
 * How a workflow process ended.
 */
public enum WfProcessStatusEnum {
    NORMAL("normal"), SUBMIT_WITHDRAW("submitWithdraw"), AUDIT_ABORT("auditAbort"), EXCEPTION_TERMINATE("exceptionTerminate");

    private final String id;

    WfProcessStatusEnum(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
