/*
 * One filter value with its kind, such as "normal". fieldValue is untyped, and FilterBuilderUtils
 * turns a null fieldValue into "".
 */
package kd.bos.nocode.ext.metadata.entity.filter.pojo;

import java.io.Serializable;

/**
 * A value selected in a filter, with its kind (an EnumOpValueType name).
 */
public class FilterValue implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type;
    private Object fieldValue;

    /**
     * The no-arg constructor leaves both fields null for setter-based filling.
     */
    public FilterValue() {
    }

    public FilterValue(String type, Object fieldValue) {
        this.type = type;
        this.fieldValue = fieldValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(Object fieldValue) {
        this.fieldValue = fieldValue;
    }
}
