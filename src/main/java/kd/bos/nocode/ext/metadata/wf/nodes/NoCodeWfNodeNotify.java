/*
 * Defines a notification node that holds a notify type, a receiver described by a ParticipantInfo
 * and a content string. The type and the receiver both have defaults, so a fresh node is usable
 * without setting them.
 */
package kd.bos.nocode.ext.metadata.wf.nodes;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfNode;
import kd.bos.nocode.ext.metadata.wf.info.ParticipantInfo;

@DataEntityTypeAttribute(name="NoCodeNotifyTask")
public class NoCodeWfNodeNotify  extends NoCodeWfNode{

	private static final long serialVersionUID = -2279572725101110386L;
	
	private String notifytype = "kingdee_sky";
	/**
	 * Starts as an empty ParticipantInfo, so getReceiver returns non-null unless setReceiver is
	 * given null. It is declared as a complex property, so it is serialized as a nested object.
	 */
	private ParticipantInfo receiver = new ParticipantInfo();	
	private String content = null;
	


	@SimplePropertyAttribute(name = "notifytype")
	public String getNotifytype() {
		return notifytype;
	}

	public void setNotifytype(String notifytype) {
		this.notifytype = notifytype;
	}

	@SimplePropertyAttribute(name = "content")
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	@ComplexPropertyAttribute(name="receiver")
	public ParticipantInfo getReceiver() {
		return receiver;
	}
	public void setReceiver(ParticipantInfo receiver) {
		this.receiver = receiver;
	}
	
}
