/*
 * Defines a creation-date field that builds a NoCodeCreateDateProp tagged with its class name and
 * applies the shared editor setup. Unlike NoCodeDateField, its format is not configurable: every
 * instance reports format type "0", and getLock always returns null.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.util.Map;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.metadata.entity.businessfield.CreateDateField;
import kd.bos.nocode.ext.metadata.entity.helper.FieldCreateEditorHelper;
import kd.bos.nocode.ext.property.NoCodeCreateDateProp;

@DataEntityTypeAttribute(name = "NoCodeCreateDateField")
public class NoCodeCreateDateField extends CreateDateField implements IDateFormatSupport {
    private static final long serialVersionUID = -3603005452699133588L;

    @Override
    public DateTimeProp createDynamicProperty() {
        // The property is built with no arguments; only the _FieldType_ tag is added here.
        NoCodeCreateDateProp prop = new NoCodeCreateDateProp();
        prop.setCustomProperty("_FieldType_", NoCodeCreateDateField.class.getSimpleName());
        return prop;
    }

    @Override
    public Map<String, Object> createEditor() {
        Map<String, Object> editor = super.createEditor();
        FieldCreateEditorHelper.setupEditor(this, editor);
        return editor;
    }

    public String getLock() {
        return null;
    }

    @Override
    public String getFormatType() {
        return "0";
    }
}
