// Stand-in for the host platform: a form's design-time entity, its items and database route.
package kd.bos.metadata.entity;

import java.util.ArrayList;
import java.util.List;

public class EntityMetadata {
    private final List<EntityItem<?>> items = new ArrayList<>();
    private String dbRouteKey;

    public List<EntityItem<?>> getItems() {
        return items;
    }

    public void addItem(EntityItem<?> item) {
        item.entityMetadata = this;
        items.add(item);
    }

    public String getDBRouteKey() {
        return dbRouteKey;
    }

    public void setDBRouteKey(String dbRouteKey) {
        this.dbRouteKey = dbRouteKey;
    }
}
