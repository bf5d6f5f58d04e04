// Stand-in for the host platform: tells whether a field's value counts as empty; the host hands one in.
package kd.bos.entity.validate;

public interface IValueComparator {
    boolean compareValue(Object value);
}
