// Stand-in for the host platform: the click of a property button.
package kd.bos.form.control.events;

import java.util.EventObject;
import java.util.Map;

public class PropertyEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    private final String itemId;
    private final String metaType;
    private final String propertyName;
    private final Map<String, Object> param;

    public PropertyEvent(Object source, String itemId, String metaType, String propertyName, Map<String, Object> param) {
        super(source);
        this.itemId = itemId;
        this.metaType = metaType;
        this.propertyName = propertyName;
        this.param = param;
    }

    public String getItemId() {
        return itemId;
    }

    public String getMetaType() {
        return metaType;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
