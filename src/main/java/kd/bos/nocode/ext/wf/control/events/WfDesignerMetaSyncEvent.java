/*
 * Bundles one node-settings sync for WfDesignerSyncListener.sync: three string lists, a parameter
 * map and a flag. All are set once in the constructor and returned by reference, so nothing is
 * copied and null passes through unchecked.
 */
package kd.bos.nocode.ext.wf.control.events;

import java.util.List;
import java.util.Map;

/**
 * A sync of node settings: the nodes, their types and the properties to sync.
 */
public class WfDesignerMetaSyncEvent {
    private final List<String> nodeIds;
    private final List<String> types;
    private final List<String> properties;
    private final Map<String, Object> param;
    /**
     * Its meaning is left to the code that builds and reads the event; it is only stored here.
     */
    private final boolean flag;

    public WfDesignerMetaSyncEvent(List<String> nodeIds, List<String> types, List<String> properties,
            Map<String, Object> param, boolean flag) {
        this.nodeIds = nodeIds;
        this.types = types;
        this.properties = properties;
        this.param = param;
        this.flag = flag;
    }

    public List<String> getNodeIds() {
        return nodeIds;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<String> getProperties() {
        return properties;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public boolean isFlag() {
        return flag;
    }
}
