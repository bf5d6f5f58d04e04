/*
 * Defines a no-code multi-line text field. createDynamicProperty builds a NoCodeTextAreaProp
 * carrying the encrypt flag, the no-code default value and a _FieldType_ tag. createEditor adds
 * defaultLines to the editor map after the shared helper runs, and createServerEditor returns a
 * NoCodeTextAreaEdit on every call. The type-changed flag is plain state kept for
 * IFieldTypeChangeSupport.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.util.Map;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.entity.property.TextAreaProp;
import kd.bos.form.field.FieldEdit;
import kd.bos.metadata.entity.commonfield.TextAreaField;
import kd.bos.nocode.ext.form.field.NoCodeTextAreaEdit;
import kd.bos.nocode.ext.metadata.entity.helper.FieldCreateEditorHelper;
import kd.bos.nocode.ext.property.NoCodeTextAreaProp;

@DataEntityTypeAttribute(
        name = "NoCodeTextAreaField"
)
public class NoCodeTextAreaField extends TextAreaField implements IFieldTypeChangeSupport {
    private static final long serialVersionUID = -2662791605356783115L;
    /**
     * Sent in the editor map as defaultLines; it starts at 3.
     */
    private int defaultLines = 3;
    /**
     * Starts at 140, matching the DefaultValueAttribute on getMaxLength.
     */
    private int maxLength = 140;

    @Override
    protected FieldEdit createServerEditor() {
        return new NoCodeTextAreaEdit();
    }

    @SimplePropertyAttribute(
            name = "DefaultLines"
    )
    public int getDefaultLines() {
        return defaultLines;
    }

    public void setDefaultLines(int defaultLines) {
        this.defaultLines = defaultLines;
    }


    @Override
    public Map<String, Object> createEditor() {
        Map<String, Object> editor = super.createEditor();
        FieldCreateEditorHelper.setupEditor(this, editor);
        // Written after the helper has run, so this value is what the map holds under
        // defaultLines.
        editor.put("defaultLines", getDefaultLines());
        return editor;
    }


    @Override
    public TextAreaProp createDynamicProperty() {
        NoCodeTextAreaProp textAreaProp = new NoCodeTextAreaProp();
        // The encrypt flag is copied from this field, so the property follows the field's current
        // setting at build time.
        textAreaProp.setEncrypt(this.isEncrypt());
        textAreaProp.setNoCodeDefValue(getNoCodeDefValue());
        // The tag value is the simple class name, NoCodeTextAreaField.
        textAreaProp.setCustomProperty("_FieldType_", NoCodeTextAreaField.class.getSimpleName());
        return textAreaProp;
    }


    private boolean isFieldTypeChanged = false ;
    private String noCodeDefValue;

    @Override
    public boolean isFieldTypeChanged() {
        return isFieldTypeChanged;
    }

    @Override
    public void setFieldTypeChanged(boolean isChanged) {
        isFieldTypeChanged = isChanged;
    }

    @SimplePropertyAttribute
    @DefaultValueAttribute("140")
    public int getMaxLength() {
        return this.maxLength;
    }
    public void setMaxLength(int value) {
        this.maxLength = value;
    }

    @SimplePropertyAttribute
    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }
}
