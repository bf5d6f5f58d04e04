/*
 * Lets a field carry a flag saying its field type was changed.
 */
package kd.bos.nocode.ext.metadata.entity.field;

public interface IFieldTypeChangeSupport {
    boolean isFieldTypeChanged();

    void setFieldTypeChanged(boolean isChanged);
}
