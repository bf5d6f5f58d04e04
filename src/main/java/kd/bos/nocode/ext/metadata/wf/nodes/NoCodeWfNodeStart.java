/*
 * Defines the trigger node that starts a workflow. It stores the fire type, the fire kinds, the
 * form the workflow listens on and a published flag. getTargetFormId returns the raw formId, while
 * getFormIdWithoutAppId returns the segment after the first comma when formId is a comma-joined
 * value.
 */
package kd.bos.nocode.ext.metadata.wf.nodes;

import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfNode;

@DataEntityTypeAttribute(name = "StartSignalEvent")
public class NoCodeWfNodeStart extends NoCodeWfNode implements IHasFormId {

	private static final long serialVersionUID = 6747498881031820669L;
	/**
	 * Default fire type. NoCodeWfMetaData.initDefaultStartNode overwrites it with the NEWSUBMIT
	 * trigger code.
	 */
	private String fireType = "newSubmit";
	private String formId = null;
	private boolean published = false;
	/**
	 * A single comma-separated string holding two kinds by default, not a list.
	 */
	private String fireKind = "billSubmit,bizOperate";

	@SimplePropertyAttribute(name = "fireType")
	public String getFireType() {
		return fireType;
	}

	public void setFireType(String fireType) {
		this.fireType = fireType;
	}

	@SimplePropertyAttribute(name = "formId")
	public String getFormId() {
		return formId;
	}

	/**
	 * Returns a null or blank formId as it is. When a comma appears after the first character, it
	 * returns the second comma-separated segment: "x,y" gives "y" and "x,y,z" also gives "y". A
	 * value with no comma, or with its only comma in first position, is returned whole.
	 */
	@JsonIgnore
	public String getFormIdWithoutAppId() {
		String fId = getFormId();
		if (StringUtils.isBlank(fId)) {
			return fId;
		}

		if(fId.indexOf(",")>0) {
			return fId.split(",")[1];
		}else {
			return fId;
		}
		
	}
	
	public void setFormId(String formId) {
		this.formId = formId;
	}

	@SimplePropertyAttribute(name = "published")
	public boolean isPublished() {
		return published;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}

	@SimplePropertyAttribute(name = "fireKind")
	public String getFireKind() {
		return fireKind;
	}

	public void setFireKind(String fireKind) {
		this.fireKind = fireKind;
	}

	@JsonIgnore
	@Override
	public String getTargetFormId() {
		return getFormId();
	}

}
