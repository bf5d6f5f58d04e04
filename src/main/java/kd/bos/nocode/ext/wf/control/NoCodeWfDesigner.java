/*
 * Relays calls from the web client to server-side listeners: each KSMethod entry point wraps its
 * arguments in an event object and hands it, in the order added, to every listener of the matching
 * kind. Design listeners receive query, list config, filter, participant, bar and trigger events,
 * sync listeners receive only metadata sync events, and property button clicks go to a third list.
 * In the other direction, open asks the client to run the control's own open method with a
 * document, and postBack stores what the client sends so getContent can return it.
 */
package kd.bos.nocode.ext.wf.control;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.form.IClientViewProxy;
import kd.bos.form.ICloseCallBack;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.PropertyEvent;
import kd.bos.form.control.events.PropertyListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.nocode.ext.wf.control.events.WfDesignerApproverEvent;
import kd.bos.nocode.ext.wf.control.events.WfDesignerBarEvent;
import kd.bos.nocode.ext.wf.control.events.WfDesignerCommonEvent;
import kd.bos.nocode.ext.wf.control.events.WfDesignerMetaSyncEvent;
import kd.bos.script.annotations.KSMethod;

/**
 * 流程设计器sdk
 */
public class NoCodeWfDesigner extends Control implements ICloseCallBack{
	
	/**
	 * Design listeners; designerBarClick loops over this list without the null check used
	 * elsewhere, which works because the field is initialized and not reassigned in this class.
	 */
	private List<NoCodeWfDesignerListener> wfDesignerListeners = new ArrayList<>();
	/**
	 * Kept apart from the design listeners, so sync events reach only listeners added through
	 * addSyncListener.
	 */
	private List<WfDesignerSyncListener> syncListeners = new ArrayList<>();


    /**
     * Receivers of property button clicks; unlike the other two lists this one is protected.
     */
    protected List<PropertyListener> listeners = new ArrayList<>();

    /**
     * Last value posted back by the client; it stays null until postBack runs, so getContent
     * returns null before then.
     */
    private Map<String,Object> content = null;
    
    /**
     * 添加按钮点击监听,view
     */
    @KSMethod
    public void addPropertyButtonClickListener(PropertyListener listener) {

        listeners.add(listener);
    }
    
    private void fireClick(PropertyEvent e) {

        if (listeners != null) {
            for (PropertyListener l : listeners) {
                l.click(e);
            }
        }

    }
    
    /**
     * 点击按钮事件,web
     */
    @KSMethod
    public void click(String itemId, String metaType, String propertyName, Map<String,Object> param){
        //构造事件
        PropertyEvent e = new PropertyEvent(this,itemId,metaType,propertyName,param);
        // Every listener gets the same event instance, so changes one listener makes to it are
        // seen by those after it.
        fireClick(e);
    }

    private void fireQuery(WfDesignerCommonEvent arg) {
        if (wfDesignerListeners != null){
            for (NoCodeWfDesignerListener l:wfDesignerListeners){
                l.query(arg);
            }
        }
    }
    
    @KSMethod
    public void query(String formId, Map<String,Object> param){
        WfDesignerCommonEvent arg = new WfDesignerCommonEvent(formId,param);
        fireQuery(arg);
    }
    
    private void fireListconfig(WfDesignerCommonEvent arg) {
        if (wfDesignerListeners != null){
            for (NoCodeWfDesignerListener l:wfDesignerListeners){
                l.listconfig(arg);
            }
        }
    }
    
    @KSMethod
    public void listconfig(String formId){
        // listconfig takes no parameters, so the event's map is null and listeners must not assume
        // it is present.
        WfDesignerCommonEvent arg = new WfDesignerCommonEvent(formId,null);
        fireListconfig(arg);
    }


    @KSMethod
    public void approverMenu(String targetNodeId){
        // The node id is passed through as is, without being wrapped in an event.
        fireParticipantMenu(targetNodeId);
    }

    private void fireParticipantMenu(String targetNodeId){
        if (wfDesignerListeners != null){
            for (NoCodeWfDesignerListener l:wfDesignerListeners){
                l.participantMenu(targetNodeId);
            }
        }

    }

    @KSMethod
    public void queryApproverData(String formNumber, String type, Map<String,Object> param){
        WfDesignerApproverEvent arg = new WfDesignerApproverEvent(formNumber,type,param);
        fireQueryParticipantData(arg);
    }

    private void fireQueryParticipantData(WfDesignerApproverEvent arg) {
        if (wfDesignerListeners != null){
            for (NoCodeWfDesignerListener l:wfDesignerListeners){
                l.queryParticipantData(arg);
            }
        }
    }


    private void fireGetFilterItemLook(WfDesignerCommonEvent arg) {
        if (wfDesignerListeners != null){
            for (NoCodeWfDesignerListener l:wfDesignerListeners){
                l.getFilterItemLook(arg);
            }
        }
    }

    @KSMethod
    public void getFilterItemLook(String formId, Map<String,Object> param){
        WfDesignerCommonEvent arg = new WfDesignerCommonEvent(formId,param);
        fireGetFilterItemLook(arg);
    }

    @KSMethod
    public void addSyncListener(WfDesignerSyncListener listener){
        syncListeners.add(listener);
    }

    private void fireSync(WfDesignerMetaSyncEvent syncArgs){
        if (syncListeners != null){
            for (WfDesignerSyncListener l:syncListeners){
                l.sync(syncArgs);
            }
        }
    }

    @KSMethod
    public void sync(List<String> nodeIds,List<String> types, List<String> properties, Map<String,Object> param){
        // The final flag is always false for syncs started through this entry point.
        WfDesignerMetaSyncEvent syncArgs = new WfDesignerMetaSyncEvent(nodeIds,types,properties,param,false);
        this.fireSync(syncArgs);
    }

	/**
	 * Closing a child window triggers no action here.
	 */
	@Override
	public void closedCallBack(ClosedCallBackEvent e) {
	}
    
    public void designerBarClick(String key) {
		WfDesignerBarEvent e = new WfDesignerBarEvent();
		e.setBarItemKey(key);
		for(NoCodeWfDesignerListener l : wfDesignerListeners) {
			l.designerBarClick(e);
		}
	}

	public void designerBarClick(String key, String pkid) {
		WfDesignerBarEvent e = new WfDesignerBarEvent();
		e.setBarItemKey(key);
		// This overload differs from the one above only by putting the record id under "pkid" in
		// the event parameters.
		e.getParam().put("pkid", pkid);
		for(NoCodeWfDesignerListener l : wfDesignerListeners) {
			l.designerBarClick(e);
		}
	}

	public void addWfDesignerListeners(NoCodeWfDesignerListener barListener) {
		this.wfDesignerListeners.add(barListener);
	}

	public void open(Map<String,Object> doc) {
		// The proxy comes from the current view, so the control must be bound to a view before
		// open is called.
		IClientViewProxy proxy = (IClientViewProxy) getView().getService(IClientViewProxy.class);
		proxy.invokeControlMethod(key, "open", new Object[]{doc});
		
	}

	public void postBack(Object value) {
		// A value that is not a Map fails here with ClassCastException; null is stored as is.
		this.content= (Map<String,Object>)value;
		
	}

	
	@KSMethod
	public Map<String,Object> getContent() {
		return content;
	}
	
	@KSMethod
	public void getTriggerProcess(String formId) {
		 // Unlike the other entry points, this one builds and dispatches its event inline instead
		 // of through a private fire method.
		 WfDesignerCommonEvent arg = new WfDesignerCommonEvent(formId,null);
	        if (wfDesignerListeners != null){
	            for (NoCodeWfDesignerListener l:wfDesignerListeners){
	                l.getTriggerProcess(arg);
	            }
	        }
		
	}

}
