/*
 * A form button that, when clicked, first refuses to run if its own id is in the user's no-view
 * field permission set. It then either triggers a workflow model for a record key set from
 * outside, or opens the nested bill form modally. For the nested form, the dotted inputForm path
 * is read against the parent page's data model. That decides whether the form adds or edits a
 * record and which record and field it writes back to. pkId, parentPageId and operationCaption
 * must be set through their setters before click, because the click actions read them.
 */
package kd.bos.nocode.ext.form.control;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Button;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.SessionManager;
import kd.bos.nocode.utils.NoCodePermHelper;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.workflow.NoCodeWorkflowServiceHelper;

public class NoCodeBizButton extends Button {

    private static final Log logger = LogFactory.getLog(NoCodeBizButton.class);

    /**
     * Keys under which openForm stores values in the nested form's custom parameters.
     */
    private final String TARGET_FORMID = "targetFormId";

    private final String UDDATE = "update";

    private final String PARENT_FORM_ID = "parentFormId";

    private final String PARENT_PKID = "parentPkId";

    private final String UPDATE_FIELD = "updateField";

    private final String REFRESH = "refresh";

    private final String REFRESH_ALL = "refreshAll";

    private final String PKID = "pkId";

    private final String TRIGGER_PROCESS = "triggerProcess";

    private final String TRIGGER_PKID = "triggerPkId";

    private final String TRIGGER = "trigger";

    /**
     * "1" triggers the configured process and "2" opens the input form; any other value does
     * nothing after the permission check.
     */
    private String operationType = "1";

    private String triggerProcess;

    private String inputForm = "";

    /**
     * "1" opens the target for a new record; any other value tries to edit an existing one.
     */
    private String inputType = "1";

    private String inputContent;

    /**
     * Only read when inputType is "1" and the path has two or three segments; it asks the nested
     * form to write the new record back into the referencing field.
     */
    private boolean replaceRecord;

    /**
     * In edit mode, when no referenced record can be loaded, open an add-new form linked to the
     * parent instead of showing an error.
     */
    private boolean addWhileEmpty;

    /**
     * JSON text with an "enable" flag and a "value" process id, parsed in openForm.
     */
    private String triggerProcessAfterInput;

    /**
     * Record key used by triggerProcess; nothing in this class sets it except setPkId.
     */
    private Object pkId;

    private String operationCaption;
    /**
     * Page whose data model openForm reads; it is also passed on to the nested form as
     * "parentPageId".
     */
    private String parentPageId;

    @SimplePropertyAttribute(name = "InputForm")
    @DefaultValueAttribute("")
    public String getInputForm() {

        return inputForm;
    }

    public void setInputForm(String inputForm) {

        this.inputForm = inputForm;
    }

    @SimplePropertyAttribute(name = "InputType")
    public String getInputType() {

        return inputType;
    }

    @SimplePropertyAttribute(name = "InputContent")
    public String getInputContent() {

        return inputContent;
    }

    public void setInputContent(String inputContent) {

        this.inputContent = inputContent;
    }

    public void setInputType(String inputType) {

        this.inputType = inputType;
    }

    @SimplePropertyAttribute(name = "OperationType")
    public String getOperationType() {

        return operationType;
    }

    public void setOperationType(String operationType) {

        this.operationType = operationType;
    }

    @SimplePropertyAttribute(name = "ReplaceRecord")
    public boolean isReplaceRecord() {

        return replaceRecord;
    }

    public void setReplaceRecord(boolean replaceRecord) {

        this.replaceRecord = replaceRecord;
    }

    @SimplePropertyAttribute(name = "AddWhileEmpty")
    public boolean isAddWhileEmpty() {

        return addWhileEmpty;
    }

    public void setAddWhileEmpty(boolean addWhileEmpty) {

        this.addWhileEmpty = addWhileEmpty;
    }

    @SimplePropertyAttribute(name = "TriggerProcessAfterInput")
    public String getTriggerProcessAfterInput() {

        return triggerProcessAfterInput;
    }

    public void setTriggerProcessAfterInput(String triggerProcessAfterInput) {

        this.triggerProcessAfterInput = triggerProcessAfterInput;
    }


    public String getTriggerProcess() {

        return triggerProcess;
    }

    public void setTriggerProcess(String triggerProcess) {

        this.triggerProcess = triggerProcess;
    }

    /**
     * Base click handling runs before the permission check, so it happens even when the user is
     * refused.
     */
    @Override
    public void click() {

        super.click();
        String id = getId();
        String appId = getView().getFormShowParameter().getAppId();
        String formId = getView().getFormShowParameter().getFormId();
        Set<String> permSet = NoCodePermHelper.getNoViewFieldPermSet(appId, formId);
        if (permSet.contains(id)) {
            getView().showErrorNotification("权限不足");
            return;
        }
        // There is no default branch, so an unknown operationType ends the click silently.
        switch (operationType) {
            case "1":
                triggerProcess();
                break;
            case "2":
                openForm();
                break;
        }
    }

    /**
     * 录入功能
     */
    private void openForm() {

        // The model comes from the parent page via the session, not from this button's view, so
        // parentPageId must name a live page.
        IDataModel model = SessionManager.getCurrent().getView(getParentPageId()).getModel();
        if (StringUtils.isBlank(inputForm)) {
            getView().showErrorNotification("未配置录入表单");
            return;
        }
        String[] path;

        // The dot is escaped because split takes a regex; "main.sub[ref]" becomes ["main",
        // "sub[ref]"]. Paths with more than three segments leave formId and operationStatus null.
        if (inputForm.contains(".")) {
            path = inputForm.split("\\.");
        } else {
            path = new String[]{inputForm};
        }
        String formId = null;
        Object pkId = null;
        OperationStatus operationStatus = null;
        boolean update = false, refresh = false, refreshAll = false;
        String parentFormId = null, updateField = null;
        Object parentPkId = null;
        // In a single segment, "$" marks editing the parent's own record: "$bill" with inputType
        // "2" gives formId "bill", EDIT status and the parent's pk, with both refresh flags on.
        // Without "$", the form always adds new, whatever the inputType.
        if (path.length == 1) {
            formId = path[0];
            if (formId.contains("$")) {
                formId = formId.replace("$", "");
                if (inputType.equals("1")) {
                    operationStatus = OperationStatus.ADDNEW;
                } else {
                    operationStatus = OperationStatus.EDIT;
                    pkId = model.getDataEntity().getPkValue().toString();
                    refresh = true;
                    refreshAll = true;
                }
            } else {
                operationStatus = OperationStatus.ADDNEW;
            }
        } else if (path.length == 2) {
            String segment = path[1];
            String field = segment.substring(segment.indexOf('[') + 1, segment.indexOf(']'));
            formId = segment.substring(0, segment.indexOf('['));
            if (inputType.equals("1")) {
                operationStatus = OperationStatus.ADDNEW;
                // Link info is the first segment without "$" plus the parent record's pk, so the
                // nested form knows which record and field to update.
                if (replaceRecord) {
                    refresh = true;
                    update = true;
                    parentFormId = path[0];
                    parentFormId = parentFormId.replace("$", "");
                    parentPkId = model.getDataEntity().getPkValue();
                    updateField = field;
                }
            } else {
                // Loads the record referenced by the field, using the pk of a DynamicObject value
                // or the raw value. A load failure is logged and treated as no record.
                DynamicObject value = null;
                try {
                    Object obj = model.getValue(field);
                    if (obj instanceof DynamicObject) {
                        value = BusinessDataServiceHelper.loadSingle(((DynamicObject) obj).getPkValue(), formId);
                    } else {
                        value = BusinessDataServiceHelper.loadSingle(model.getValue(field), formId);
                    }
                } catch (Exception e) {
                    logger.error(e);
                }
                updateField = field;
                // With no record found, the form either stops with an error or, if addWhileEmpty
                // is set, switches to add-new linked back to the parent.
                if (value == null) {
                    if (!addWhileEmpty) {
                        getView().showErrorNotification("选择的录入的表单无可编辑记录");
                        return;
                    }
                    operationStatus = OperationStatus.ADDNEW;
                    update = true;
                    parentFormId = path[0];
                    parentFormId = parentFormId.replace("$", "");
                    parentPkId = model.getDataEntity().getPkValue();
                    refresh = true;
                } else {
                    operationStatus = OperationStatus.EDIT;
                    refresh = true;
                    pkId = value.getPkValue().toString();
                }
            }
        } else if (path.length == 3) {
            String segment1 = path[1];
            String segment2 = path[2];
            formId = segment2.substring(0, segment2.indexOf('['));
            String field1 = segment1.substring(segment1.indexOf('[') + 1, segment1.indexOf(']'));
            String formId2 = segment1.substring(0, segment1.indexOf('['));
            String field2 = segment2.substring(segment2.indexOf('[') + 1, segment2.indexOf(']'));
            DynamicObject value1 = null;
            try {
                Object obj = model.getValue(field1);
                if (obj instanceof DynamicObject) {
                    value1 = BusinessDataServiceHelper.loadSingle(((DynamicObject) obj).getPkValue(), formId2);
                } else {
                    value1 = BusinessDataServiceHelper.loadSingle(obj, formId2);
                }
            } catch (Exception e) {
                logger.error(e);
            }
            // The intermediate record is required in both modes; addWhileEmpty does not apply to
            // it.
            if (value1 == null) {
                getView().showErrorNotification("选择的录入的表单无可编辑记录");
                return;
            }
            if (inputType.equals("1")) {
                operationStatus = OperationStatus.ADDNEW;
                // Here the parent to update is the intermediate record, not the page's own record.
                if (replaceRecord) {
                    update = true;
                    parentFormId = formId2;
                    parentPkId = value1.getPkValue();
                    updateField = field2;
                }
            } else {
                // The target is found through value1's field f2, not through the page model.
                DynamicObject value2 = null;
                try {
                    Object obj = value1.get(field2);
                    if (obj instanceof DynamicObject) {
                        value2 = BusinessDataServiceHelper.loadSingle(((DynamicObject) obj).getPkValue(), formId);
                    } else {
                        value2 = BusinessDataServiceHelper.loadSingle(obj, formId);
                    }
                } catch (Exception e) {
                    logger.error(e);
                }
                if (value2 == null) {
                    if (!addWhileEmpty) {
                        getView().showErrorNotification("选择的录入的表单无可编辑记录");
                        return;
                    }
                    operationStatus = OperationStatus.ADDNEW;
                    update = true;
                    parentFormId = formId2;
                    parentPkId = value1.getPkValue();
                    updateField = field2;
                } else {
                    operationStatus = OperationStatus.EDIT;
                    pkId = value2.getPkValue();
                }
            }
        }
        // Every case opens the same fixed nested bill form as a modal child of this button's view,
        // and the real target form travels as a custom parameter.
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("bos_nocode_bill_nested");
        parameter.setStatus(operationStatus);
        parameter.setParentPageId(getView().getPageId());
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        parameter.setCustomParam(TARGET_FORMID, formId);
        parameter.setCustomParam(UDDATE, update);
        parameter.setCustomParam(PARENT_FORM_ID, parentFormId);
        parameter.setCustomParam(PARENT_PKID, parentPkId);
        parameter.setCustomParam(UPDATE_FIELD, updateField);
        parameter.setCustomParam(REFRESH, refresh);
        parameter.setCustomParam(REFRESH_ALL, refreshAll);
        parameter.setCustomParam("parentPageId", getParentPageId());
        // pkId is only set in edit cases, so add-new opens without a "pkId" parameter.
        if (pkId != null) {
            parameter.setCustomParam(PKID, pkId.toString());
        }
        boolean trigger = false;
        // For {"enable":true,"value":"123"}, trigger becomes true and process "123" is passed with
        // the parent record's pk. With enable false, the process and pk are still passed but
        // trigger is false. A missing "value" throws inside the try block, so the error is logged
        // and trigger stays false.
        if (StringUtils.isNotEmpty(triggerProcessAfterInput)) {
            try {
                JSONObject json = JSON.parseObject(triggerProcessAfterInput);
                String value = json.get("value").toString();
                trigger = json.getBooleanValue("enable") && StringUtils.isNotEmpty(value);
                parameter.setCustomParam(TRIGGER_PROCESS, value);
                parameter.setCustomParam(TRIGGER_PKID, model.getDataEntity().getPkValue());
            } catch (Exception e) {
                logger.error(e);
            }
        }
        parameter.setCustomParam(TRIGGER, trigger);
        parameter.setCustomParam("inputContent", getInputContent());

        // The caption is set only for the two known statuses; the null status of an unmatched path
        // leaves it unset.
        if (operationStatus == OperationStatus.EDIT) {
            parameter.setCaption("编辑");
        } else if (operationStatus == OperationStatus.ADDNEW) {
            parameter.setCaption("录入");
        }
        parameter.setCustomParam("skip", true);
        getView().showForm(parameter);
    }

    /**
     * 触发流程
     */
    private void triggerProcess() {

        // The configured process must be non-blank and numeric, because it is parsed as the long
        // workflow model id.
        String triggerProcess = getTriggerProcess();
        if (StringUtils.isBlank(triggerProcess) || !StringUtils.isNumeric(triggerProcess)) {
            getView().showErrorNotification("未配置触发流程");
            return;
        }
        long modelId = Long.parseLong(triggerProcess);
        // The key comes from setPkId, so an unset key stops with an error notification.
        Object pkId = getPkId();
        if (pkId == null) {
            getView().showErrorNotification("getPkId invalid");
            return;
        }
        // The success notice follows the call without reading its result, and an unset
        // operationCaption shows as "null" in the message.
        NoCodeWorkflowServiceHelper.tryTriggerProcess(modelId, pkId.toString(), "bizOperate");
        getView().showSuccessNotification(getOperationCaption() + "操作成功");
    }

    public Object getPkId() {

        return pkId;
    }

    public void setPkId(Object pkId) {

        this.pkId = pkId;
    }

    public String getOperationCaption() {

        return operationCaption;
    }

    public void setOperationCaption(String operationCaption) {

        this.operationCaption = operationCaption;
    }

    public String getParentPageId() {
        return parentPageId;
    }

    public void setParentPageId(String parentPageId) {
        this.parentPageId = parentPageId;
    }
}
