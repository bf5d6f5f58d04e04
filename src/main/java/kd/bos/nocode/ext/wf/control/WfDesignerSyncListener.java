package kd.bos.nocode.ext.wf.control;

import kd.bos.nocode.ext.wf.control.events.WfDesignerMetaSyncEvent;

/**
 * Told when the workflow designer syncs node settings.
 */
public interface WfDesignerSyncListener {
    void sync(WfDesignerMetaSyncEvent e);
}
