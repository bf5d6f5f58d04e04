package kd.bos.nocode.ext.metadata.entity.helper;

import java.util.Map;

import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.nocode.ext.metadata.entity.field.IDateFormatSupport;
import kd.bos.nocode.ext.metadata.entity.field.IFieldTypeChangeSupport;

/**
 * Puts the editor settings that every no-code field shares.
 */
public class FieldCreateEditorHelper {

    private FieldCreateEditorHelper() {
    }

    /**
     * fieldTypeChanged for fields that track a change of type, formatType for fields with a date
     * format; a field with neither is left as it is.
     */
    public static void setupEditor(Field<?> field, Map<String, Object> editor) {
        if (field instanceof IFieldTypeChangeSupport) {
            editor.put("fieldTypeChanged", ((IFieldTypeChangeSupport) field).isFieldTypeChanged());
        }
        if (field instanceof IDateFormatSupport) {
            editor.put("formatType", ((IDateFormatSupport) field).getFormatType());
        }
    }
}
