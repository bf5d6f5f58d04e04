package kd.bos.nocode.ext.metadata.entity.filter;

/**
 * Kinds of a selected filter value: a plain value, "all values", or "empty".
 */
public enum EnumOpValueType {
    normal, all, empty
}
