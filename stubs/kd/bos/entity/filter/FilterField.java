// Stand-in for the host platform: a field of a filter, with its property and its java.sql.Types column type.
package kd.bos.entity.filter;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class FilterField {
    private final DynamicProperty fieldProp;
    private final int fieldType;

    public FilterField(DynamicProperty fieldProp, int fieldType) {
        this.fieldProp = fieldProp;
        this.fieldType = fieldType;
    }

    public DynamicProperty getFieldProp() {
        return fieldProp;
    }

    public int getFieldType() {
        return fieldType;
    }
}
