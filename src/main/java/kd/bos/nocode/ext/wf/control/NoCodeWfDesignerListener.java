/*
 * Callback interface for the designer control's design events; every method has an empty default,
 * so an implementation overrides only the events it handles and the rest are ignored.
 */
package kd.bos.nocode.ext.wf.control;

import kd.bos.nocode.ext.wf.control.events.WfDesignerApproverEvent;
import kd.bos.nocode.ext.wf.control.events.WfDesignerBarEvent;
import kd.bos.nocode.ext.wf.control.events.WfDesignerCommonEvent;

/**
 * 流程设计器 监听回调,view
 */
public interface NoCodeWfDesignerListener {

    default void designerBarClick(WfDesignerBarEvent e) {}

    default void query(WfDesignerCommonEvent arg) {}

    default void listconfig(WfDesignerCommonEvent arg) {}

    default void getFilterItemLook(WfDesignerCommonEvent arg) {}

    default void participantMenu(String targetNodeId) {}

    default void queryParticipantData(WfDesignerApproverEvent arg) {}

	default void getTriggerProcess(WfDesignerCommonEvent arg) {
	}

}
