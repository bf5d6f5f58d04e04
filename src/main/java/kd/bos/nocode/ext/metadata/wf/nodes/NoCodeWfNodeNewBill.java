/*
 * Defines the automatic node that creates a new record in a target form. It stores the target form
 * id, a trigger-process value and a list of field settings, and names the input parameters the
 * node passes to its automation service. getTargetFormId exposes formId through IHasFormId, and
 * getTriggerProcess serves IHasTriggerProcess.
 */
package kd.bos.nocode.ext.metadata.wf.nodes;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.nocode.ext.metadata.wf.info.NewSettingItem;
import kd.bos.nocode.ext.metadata.wf.nodes.automicro.NoCodeWfNodeAutoMicroSrv;

@DataEntityTypeAttribute(name = "NewBillAutoTask")
public class NoCodeWfNodeNewBill extends NoCodeWfNodeAutoMicroSrv implements IHasFormId, IHasTriggerProcess {

	private static final long serialVersionUID = 4090133592442987413L;

	/**
	 * The names under which this node's input parameters are keyed when it hands values to its
	 * service.
	 */
	public final static String IN_PARAM_NUMBER_ASSIGNMENT = "assignment";//缩写赋值
	public final static String IN_PARAM_NUMBER_EXPRESSION = "expression";//表达式赋值
	public final static String IN_PARAM_NUMBER_BUSINESS_FORMID = "businessFormId";//上游单据标识
	public final static String IN_PARAM_NUMBER_BUSINESSKEY = "businessKey";// 本单据主键id
	public final static String IN_PARAM_NUMBER_REF_FORMID = "refFormId";//本单据标识
	public final static String IN_PARAM_NUMBER_TRIGGER_PROCESS = "triggerProcess";//触发工作流

	private String formId = null; // 目标单据标识
	private String triggerProcess = null;
	/**
	 * Starts empty. setSetting replaces the list outright, and passing null leaves getSetting
	 * returning null.
	 */
	private List<NewSettingItem> setting = new ArrayList<>();

	@SimplePropertyAttribute(name = "formId")
	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	@CollectionPropertyAttribute(name = "setting", collectionItemPropertyType = NewSettingItem.class)
	public List<NewSettingItem> getSetting() {
		return setting;
	}

	public void setSetting(List<NewSettingItem> setting) {
		this.setting = setting;
	}

	/**
	 * Derived from formId, so it is excluded from Jackson output to avoid writing the same value
	 * twice.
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
