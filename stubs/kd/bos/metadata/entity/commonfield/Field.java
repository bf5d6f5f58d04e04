// Stand-in for the host platform: the base of design-time fields; builds the field's runtime property and editors.
package kd.bos.metadata.entity.commonfield;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.form.field.FieldEdit;
import kd.bos.metadata.entity.EntityItem;

public abstract class Field<T extends DynamicProperty> extends EntityItem<T> {
    private LocaleString name;
    private String tableName;
    private String fieldName;
    private boolean mustInput;
    private boolean encrypt;
    private boolean sensitiveInfo;
    private final Features features = new Features();
    /**
     * A customisation that builds the property instead of the field; none unless the host sets one.
     */
    protected Builder fieldBuilder;

    public interface Builder {
        DynamicProperty createDynamicProperty();
    }

    public static class Features {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public LocaleString getName() {
        return name;
    }

    public void setName(LocaleString name) {
        this.name = name;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public boolean isMustInput() {
        return mustInput;
    }

    public void setMustInput(boolean mustInput) {
        this.mustInput = mustInput;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isSensitiveInfo() {
        return sensitiveInfo;
    }

    public void setSensitiveInfo(boolean sensitiveInfo) {
        this.sensitiveInfo = sensitiveInfo;
    }

    public Features getFeatures() {
        return features;
    }

    public Map<String, Object> createEditor() {
        Map<String, Object> editor = new HashMap<>();
        editor.put("id", getId());
        editor.put("key", getKey());
        return editor;
    }

    protected FieldEdit createServerEditor() {
        return new FieldEdit();
    }

    protected abstract T createDynamicProperty();

    protected void setDynamicProperty(T prop) {
        prop.setName(getKey());
        prop.setAlias(getFieldName());
        prop.setDisplayName(getName());
        prop.setMustInput(isMustInput());
    }

    protected <R> R callBuilderFunc(Supplier<R> builderFunc, Supplier<R> defaultFunc) {
        return fieldBuilder != null ? builderFunc.get() : defaultFunc.get();
    }

    @SuppressWarnings("unchecked")
    public DynamicProperty registerProperty(DynamicObjectType dt) {
        T property = callBuilderFunc(() -> (T) fieldBuilder.createDynamicProperty(), this::createDynamicProperty);
        setDynamicProperty(property);
        dt.addProperty(property);
        return property;
    }

    /**
     * Registers the properties of a field's own type; a plain field has none.
     */
    protected void registerProperties(DynamicObjectType dt) {
    }

    public String getFilterControlType() {
        return "text";
    }
}
