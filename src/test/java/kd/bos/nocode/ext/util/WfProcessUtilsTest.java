/*
 * Checks helpers that map a workflow process status to a state code and display text for lists and
 * approval views, describe task types, build task list column configs and read a record's lock
 * status from stored data.
 */
package kd.bos.nocode.ext.util;

import static kd.bos.nocode.constant.WfConsts.WfLockStatusEnum.*;
import static kd.bos.nocode.ext.constant.WfProcessStatusEnum.*;
import static kd.bos.nocode.ext.util.WfProcessUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.nocode.ext.constant.WfTaskTypeEnum;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class WfProcessUtilsTest {

    static List<Object> pair(Map<String, Object> m) {
        return List.of(m.get("handleState"), m.get("handleStateDesc"));
    }

    @Test
    void statusTexts() {
        // In the list view a running NORMAL process reports the activity id and a text that adds
        // the activity name to the in-progress label; once finished it reports done.
        assertEquals(List.of("a1", "进行中：审核"), pair(getProcessStatusForList(NORMAL.getId(), "a1", "审核", true)));
        assertEquals(List.of("done", "已完成"), pair(getProcessStatusForList(NORMAL.getId(), "a1", "审核", false)));
        assertEquals(List.of("withdraw", "已撤回"), pair(getProcessStatusForList(SUBMIT_WITHDRAW.getId(), "a", "b", false)));
        assertEquals(List.of("terminate", "已否决"), pair(getProcessStatusForList(AUDIT_ABORT.getId(), "a", "b", false)));
        assertEquals(List.of("exception_terminate", "异常终止"),
                pair(getProcessStatusForList(EXCEPTION_TERMINATE.getId(), "a", "b", false)));
        // An unknown status passes the given activity id and name through unchanged.
        assertEquals(List.of("a", "b"), pair(getProcessStatusForList("other", "a", "b", false)));

        assertEquals(List.of("running", "进行中"), pair(getProcessStatusForApproval(NORMAL, true)));
        // While running, approval status is running whatever the status, even null.
        assertEquals(List.of("running", "进行中"), pair(getProcessStatusForApproval(null, true)));
        assertEquals(List.of("end", "已完成"), pair(getProcessStatusForApproval(NORMAL, false)));
        assertEquals(List.of("withdraw", "已撤回"), pair(getProcessStatusForApproval(SUBMIT_WITHDRAW, false)));
        assertEquals(List.of("terminate", "已否决"), pair(getProcessStatusForApproval(AUDIT_ABORT, false)));
        assertEquals(List.of("exception_terminate", "异常终止"), pair(getProcessStatusForApproval(EXCEPTION_TERMINATE, false)));
        assertThrows(NullPointerException.class, () -> getProcessStatusForApproval(null, false));

        // Task type matching ignores case, and anything not an audit task, including null, is
        // described as an entry task.
        assertEquals("审批任务", getToHandleTaskTypeDesc("auditTASK"));
        assertEquals("录入任务", getToHandleTaskTypeDesc("UserTask"));
        assertEquals("录入任务", getToHandleTaskTypeDesc(null));
    }

    @Test
    void taskListConfigOfEachType() {
        // Every task type yields exactly one config row named after the enum constant, with a
        // non-empty column list.
        for (WfTaskTypeEnum t : WfTaskTypeEnum.values()) {
            List<Map<String, Object>> rows = getTaskListConfig(t);
            assertEquals(1, rows.size());
            assertEquals(t.name(), rows.get(0).get("type"));
            assertFalse(((List<?>) rows.get(0).get("columns")).isEmpty());
        }
    }

    @Test
    void lockStatusOfSavedRecords() {
        // A fresh type name per run keeps saved rows from clashing with rows saved by earlier
        // runs.
        DynamicObjectType type = new DynamicObjectType("wflock_" + System.nanoTime());
        type.setPrimaryKey(new DynamicProperty("id"));
        // Codes are saved under ids 0 to 3 in this order.
        String[] codes = {LOCK.getCode(), UNLOCK.getCode(), "9", null};
        for (int i = 0; i < codes.length; i++) {
            DynamicObject o = new DynamicObject(type);
            o.set("id", (long) i);
            o.set(LOCK_STATUS_KEY, codes[i]);
            BusinessDataServiceHelper.save(o);
        }
        String form = type.getName();
        assertEquals(LOCK, getWfLockStatus(form, 0L));
        // Only a stored LOCK code reports LOCK. An unlock code, an unknown code, a null code, a
        // missing row, a blank form name and a null id all report UNLOCK.
        assertEquals(List.of(UNLOCK, UNLOCK, UNLOCK, UNLOCK, UNLOCK, UNLOCK), List.of(getWfLockStatus(form, 1L),
                getWfLockStatus(form, 2L), getWfLockStatus(form, 3L), getWfLockStatus(form, 99L),
                getWfLockStatus(" ", 0L), getWfLockStatus(form, null)));
    }
}
