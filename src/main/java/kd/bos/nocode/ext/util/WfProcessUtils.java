/*
 * Turns workflow process state into handleState/handleStateDesc maps for list and approval views.
 * It also loads task-list configuration from bundled JSON resources and reads a record's lock
 * status through BusinessDataServiceHelper. The status methods only map their arguments to values.
 * The configuration loader reads the classpath again on every call, and the lock lookup queries
 * the data service on every call. A fixed set of node classes is filled once when the class loads.
 */
package kd.bos.nocode.ext.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.nocode.constant.WfConsts;
import kd.bos.nocode.ext.constant.WfProcessStatusEnum;
import kd.bos.nocode.ext.constant.WfTaskTypeEnum;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeCalculate;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeGateway;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeJudge;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeNewBill;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeUpdateBill;
import kd.bos.nocode.restapi.common.exception.RestApiException;
import kd.bos.servicehelper.BusinessDataServiceHelper;

import org.apache.commons.io.IOUtils;
import org.jetbrains.annotations.NotNull;

public abstract class WfProcessUtils {
    /**
     * Holds exactly five node classes, added by the static block when the class loads; the set is
     * public and mutable, so every caller shares this one instance.
     */
    public static final Set<Class<?>> terminate = new HashSet<>();

    static {
        terminate.add(NoCodeWfNodeCalculate.class);
        terminate.add(NoCodeWfNodeUpdateBill.class);
        terminate.add(NoCodeWfNodeNewBill.class);
        terminate.add(NoCodeWfNodeJudge.class);
        terminate.add(NoCodeWfNodeGateway.class);
    }

    /**
     * While running, handleState is the activity id and the description is the activity name after
     * the in-progress label. When not running, endType is matched against the enum ids; an endType
     * that matches none leaves handleState as activityId and the description as the bare
     * activityName. The finished state here is "done", whereas getProcessStatusForApproval uses
     * "end".
     */
    public static Map<String, Object> getProcessStatusForList(String endType, String activityId, String activityName,
                                                              boolean isRunning) {
        Map<String, Object> resultMap = new HashMap<>(2);
        String handleState = activityId;
        String handleStateDesc = activityName;
        if (isRunning) {
            handleState = activityId;
            handleStateDesc = "进行中：" + activityName;
        } else if (Objects.equals(endType, WfProcessStatusEnum.NORMAL.getId())) {
            handleState = "done";
            handleStateDesc = "已完成";
        } else if (Objects.equals(endType, WfProcessStatusEnum.SUBMIT_WITHDRAW.getId())) {
            handleState = "withdraw";
            handleStateDesc = "已撤回";
        } else if (Objects.equals(endType, WfProcessStatusEnum.AUDIT_ABORT.getId())) {
            handleState = "terminate";
            handleStateDesc = "已否决";
        } else if (Objects.equals(endType, WfProcessStatusEnum.EXCEPTION_TERMINATE.getId())) {
            handleState = "exception_terminate";
            handleStateDesc = "异常终止";
        }
        resultMap.put("handleState", handleState);
        resultMap.put("handleStateDesc", handleStateDesc);
        return resultMap;
    }

    public static Map<String, Object> getProcessStatusForApproval(WfProcessStatusEnum processStatus, boolean isRunning) {
        Map<String, Object> resultMap = new HashMap<>(2);
        // These defaults cover the running case and any status the switch does not list, so
        // unlisted statuses still read as running.
        String handleState = "running";
        String handleStateDesc = "进行中";
        if (isRunning) {
            handleState = "running";
            handleStateDesc = "进行中";
        } else {
            // Reached only when not running; a null processStatus makes this switch throw
            // NullPointerException.
            switch (processStatus) {
                case NORMAL:
                    handleState = "end";
                    handleStateDesc = "已完成";
                    break;
                case AUDIT_ABORT:
                    handleState = "terminate";
                    handleStateDesc = "已否决";
                    break;
                case SUBMIT_WITHDRAW:
                    handleState = "withdraw";
                    handleStateDesc = "已撤回";
                    break;
                case EXCEPTION_TERMINATE:
                    handleState = "exception_terminate";
                    handleStateDesc = "异常终止";
                    break;
                default:
                    break;
            }
        }
        resultMap.put("handleState", handleState);
        resultMap.put("handleStateDesc", handleStateDesc);
        return resultMap;
    }

    /**
     * 获取任务列表配置
     */
    public static List<Map<String, Object>> getTaskListConfig(WfTaskTypeEnum wfTaskType) {
        // Wraps the single parsed configuration map in a one-element list, which is the row shape
        // the caller receives.
        List<Map<String, Object>> rows = new ArrayList<>(1);
        Map<String, Object> taskListConfig = parseTaskConfigList(wfTaskType);
        rows.add(taskListConfig);
        return rows;
    }

    /**
     * 解析待办列表配置
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> parseTaskConfigList(WfTaskTypeEnum wfTaskType) {
        // The resource path comes from the enum's toString, so a constant whose toString is X
        // reads dynamic_form/process_center_X.json. A missing file raises RestApiException instead
        // of returning null, and read failures are wrapped in one too.
        try (InputStream is = WfProcessUtils.class.getClassLoader()
                .getResourceAsStream(String.format("dynamic_form/process_center_%s.json", wfTaskType.toString()))) {
            if (is == null) {
                throw new RestApiException("未获取到列表配置");
            }
            return (Map<String, Object>) SerializationUtils.fromJsonString(IOUtils.toString(is, StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new RestApiException("获取列表配置异常", e);
        }
    }

    /**
     * 获取待办任务的分类展示文本
     */
    public static @NotNull String getToHandleTaskTypeDesc(String category) {
        // Only the category AuditTask, in any letter case, maps to the approval-task label; every
        // other value, null included, gets the entry-task label.
        return "AuditTask".equalsIgnoreCase(category) ? "审批任务" : "录入任务";
    }

    /**
     * 获取No-Code锁定状态
     *
     * @param formId No-Code单据实体id
     * @param pkId   No-Code单据id
     */
    public static WfConsts.WfLockStatusEnum getWfLockStatus(String formId, Object pkId) {
        // A blank formId, a null pkId or no record found for them all yield UNLOCK; only a loaded
        // record has its stored lock code resolved through getByCode.
        if (!StringUtils.isBlank(formId) && pkId != null) {
            DynamicObject currentObj = BusinessDataServiceHelper.loadSingle(pkId, formId);
            if (currentObj != null) {
                String lockStatus = currentObj.getString(WfConsts.WfLockStatusEnum.LOCK_STATUS_KEY);
                return WfConsts.WfLockStatusEnum.getByCode(lockStatus);
            }
            return WfConsts.WfLockStatusEnum.UNLOCK;
        }
        return WfConsts.WfLockStatusEnum.UNLOCK;
    }
}
