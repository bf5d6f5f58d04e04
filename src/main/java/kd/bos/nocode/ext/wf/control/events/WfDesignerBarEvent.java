package kd.bos.nocode.ext.wf.control.events;

import java.util.HashMap;
import java.util.Map;

/**
 * The click of a designer bar item; its param map can be added to.
 */
public class WfDesignerBarEvent {
    private String barItemKey;
    private final Map<String, Object> param = new HashMap<>();

    public String getBarItemKey() {
        return barItemKey;
    }

    public void setBarItemKey(String barItemKey) {
        this.barItemKey = barItemKey;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
