/*
 * Defines the automatic node that updates existing records of a form. It stores that form id, an
 * optional refNodeId that targets a sub-entry, a list of update settings and a trigger-process
 * value. getTargetFormId exposes formId through IHasFormId, and getTriggerProcess serves
 * IHasTriggerProcess. The constants name the input parameters passed to the automation service.
 */
package kd.bos.nocode.ext.metadata.wf.nodes;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.nocode.ext.metadata.wf.info.UpdateSettingItem;
import kd.bos.nocode.ext.metadata.wf.nodes.automicro.NoCodeWfNodeAutoMicroSrv;

@DataEntityTypeAttribute(name = "UpdateBillAutoTask")
public class NoCodeWfNodeUpdateBill extends NoCodeWfNodeAutoMicroSrv implements IHasFormId, IHasTriggerProcess {
	// 1.设置本单据标识（formId）
	// 2.设置本单据目标子分录（refNodeId）

	private static final long serialVersionUID = -5578655858501056817L;

	public final static String IN_PARAM_NUMBER_ASSIGNMENT = "assignment";//缩写赋值
	public final static String IN_PARAM_NUMBER_EXPRESSION = "expression";//表达式赋值
	public final static String IN_PARAM_NUMBER_BUSINESS_FORMID = "businessFormId";//上游单据标识
	public final static String IN_PARAM_NUMBER_BUSINESSKEY = "businessKey";// 引入值业务主键
	public final static String IN_PARAM_NUMBER_REF_FORMID = "refFormId";//本单据标识
	/**
	 * Unlike the new-bill node, which has no record to update, this node uses a separate pkId
	 * parameter for the key of the record being updated, apart from businessKey.
	 */
	public final static String IN_PARAM_NUMBER_PKID = "pkId";//本单据主键id
	public final static String IN_PARAM_NUMBER_TRIGGER_PROCESS = "triggerProcess";//触发工作流

	private String refNodeId = null;// 本单据目标子分录目标节点编号
	/**
	 * Starts empty. setSetting swaps in the caller's list, so later changes the caller makes to
	 * that list show through getSetting.
	 */
	private List<UpdateSettingItem> setting = new ArrayList<>();
	private String formId = null;// 本单据标识
	private String triggerProcess = null;

	@SimplePropertyAttribute(name = "refNodeId")
	public String getRefNodeId() {
		return refNodeId;
	}

	public void setRefNodeId(String refNodeId) {
		this.refNodeId = refNodeId;
	}

	@CollectionPropertyAttribute(name = "setting", collectionItemPropertyType = UpdateSettingItem.class)
	public List<UpdateSettingItem> getSetting() {
		return setting;
	}

	public void setSetting(List<UpdateSettingItem> setting) {
		this.setting = setting;
	}

	@SimplePropertyAttribute(name = "formId")
	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	/**
	 * Excluded from Jackson because it only mirrors formId.
	 */
	@JsonIgnore
	@Override
	public String getTargetFormId() {
		return getFormId();
	}

	@Override
	@SimplePropertyAttribute(name = "triggerProcess")
	public String getTriggerProcess() {
		return triggerProcess;
	}

	public void setTriggerProcess(String triggerProcess) {
		this.triggerProcess = triggerProcess;
	}

}
