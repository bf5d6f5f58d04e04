package kd.bos.nocode.constant;

/**
 * Constants of no-code workflows.
 */
public class WfConsts {

    private WfConsts() {
    }

    /**
     * What fires a workflow; a start node fires on a new submit by default.
     */
    public enum TriggerModeEnum {
        NEWSUBMIT("newSubmit");

        private final String code;

        TriggerModeEnum(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * How a query node finds its records: by a filter on its own form, or through the reference
     * field of an upstream bill.
     */
    public enum QueryModeEnum {
        byfilter, byrefbill
    }

    /**
     * Whether a workflow holds a bill locked; the bill keeps the code in its LOCK_STATUS_KEY field.
     */
    public enum WfLockStatusEnum {
        LOCK("1"), UNLOCK("0");

        public static final String LOCK_STATUS_KEY = "wflockstatus";

        private final String code;

        WfLockStatusEnum(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * A null or unknown code gives UNLOCK.
         */
        public static WfLockStatusEnum getByCode(String code) {
            return LOCK.code.equals(code) ? LOCK : UNLOCK;
        }
    }
}
