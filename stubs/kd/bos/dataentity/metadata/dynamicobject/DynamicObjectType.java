// Stand-in for the host platform: a runtime type with its name, table alias, primary key, route and properties.
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicObjectType implements IDataEntityType {
    private String name;
    private String alias;
    private String dbRouteKey;
    private boolean dbIgnore;
    private LocaleString displayName;
    private DynamicObjectType parent;
    private DynamicProperty primaryKey;
    private final List<DynamicProperty> properties = new ArrayList<>();

    public DynamicObjectType() {
    }

    public DynamicObjectType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDBRouteKey() {
        return dbRouteKey;
    }

    public void setDBRouteKey(String dbRouteKey) {
        this.dbRouteKey = dbRouteKey;
    }

    public boolean isDbIgnore() {
        return dbIgnore;
    }

    public void setDbIgnore(boolean dbIgnore) {
        this.dbIgnore = dbIgnore;
    }

    public LocaleString getDisplayName() {
        return displayName;
    }

    public void setDisplayName(LocaleString displayName) {
        this.displayName = displayName;
    }

    public DynamicObjectType getParent() {
        return parent;
    }

    public void setParent(DynamicObjectType parent) {
        this.parent = parent;
    }

    public DynamicProperty getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(DynamicProperty primaryKey) {
        addProperty(primaryKey);
        this.primaryKey = primaryKey;
    }

    /**
     * The live list: the host lists an entry's fields here too, with the entry as their parent.
     */
    public List<DynamicProperty> getProperties() {
        return properties;
    }

    public void addProperty(DynamicProperty property) {
        property.setParent(this);
        properties.add(property);
    }

    public void registerSimpleProperty(DynamicProperty property) {
        addProperty(property);
    }
}
