// Stand-in for the host platform's workflow engine, which is not rebuilt here: it records each trigger it is handed.
package kd.bos.servicehelper.workflow;

import java.util.ArrayList;
import java.util.List;

public class NoCodeWorkflowServiceHelper {
    private static final List<Object[]> TRIGGERS = new ArrayList<>();

    public static void tryTriggerProcess(long modelId, String businessKey, String fireKind) {
        TRIGGERS.add(new Object[]{modelId, businessKey, fireKind});
    }

    public static List<Object[]> getTriggers() {
        return TRIGGERS;
    }
}
