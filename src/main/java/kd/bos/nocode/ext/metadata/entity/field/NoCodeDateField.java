/*
 * Defines a configurable date field whose format type code, "1" by default, selects both the
 * client editor type and the server editor class. Codes "1", "2" and "3" give date, month and
 * year; any other code gives datetime. The code and the no-code default value are copied into the
 * NoCodeDateTimeProp built for the data model. When the code equals DateFormatEnum.DATE's code,
 * the property's region type and the filter control are also set to date.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.util.Map;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.entity.format.FormatTypes;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.form.field.FieldEdit;
import kd.bos.metadata.entity.commonfield.DateTimeField;
import kd.bos.nocode.ext.constant.DateFormatEnum;
import kd.bos.nocode.ext.form.field.NoCodeDateEdit;
import kd.bos.nocode.ext.form.field.NoCodeDateTimeEdit;
import kd.bos.nocode.ext.form.field.NoCodeYearEdit;
import kd.bos.nocode.ext.form.field.NoCodeYearMonthEdit;
import kd.bos.nocode.ext.metadata.entity.helper.FieldCreateEditorHelper;
import kd.bos.nocode.ext.property.NoCodeDateTimeProp;

@DataEntityTypeAttribute(name = "NoCodeDateField")
public class NoCodeDateField extends DateTimeField implements IFieldTypeChangeSupport, IDateFormatSupport {
    private static final long serialVersionUID = -8856105242162389L;
    private String formatType="1";

    private boolean isFieldTypeChanged;

    private String noCodeDefValue;

    @Override
    public Map<String, Object> createEditor() {
        Map<String, Object> editor = super.createEditor();
        // The shared setup runs before the type key is written, so the type chosen below replaces
        // any type the helper put in.
        FieldCreateEditorHelper.setupEditor(this, editor);
        // Example: formatType "2" gives type month; "7" falls to the default branch and gives
        // datetime.
        switch (formatType){
            case "1":
                editor.put("type", "date");
                break;
            case "2":
                editor.put("type", "month");
                break;
            case "3":
                editor.put("type", "year");
                break;
            default:
                editor.put("type", "datetime");
                break;
        }

        return editor;
    }

    protected FieldEdit createServerEditor() {
        FieldEdit edit;
        // Uses the same code-to-kind mapping as createEditor, so a new code has to be added to
        // both switches to keep the client and server editors matched.
        switch (formatType){
            case "1":
                edit = new NoCodeDateEdit();
                break;
            case "2":
                edit = new NoCodeYearMonthEdit();
                break;
            case "3":
                edit = new NoCodeYearEdit();
                break;
            default:
                edit = new NoCodeDateTimeEdit();
                break;
        }
        return edit;
    }

    @Override
    public DateTimeProp createDynamicProperty() {
        // The format code and default value are copied when the property is built; later setter
        // calls do not reach a property that already exists.
        NoCodeDateTimeProp dateTimeProp=new NoCodeDateTimeProp();
        dateTimeProp.setFormatType(formatType);
        dateTimeProp.setNoCodeDefValue(getNoCodeDefValue());
        dateTimeProp.setCustomProperty("_FieldType_", NoCodeDateField.class.getSimpleName());
        return dateTimeProp;
    }

    @Override
    protected void setDynamicProperty(DateTimeProp prop) {
        // Region type is overridden only for the date format; for any other format the base
        // setting stays.
        super.setDynamicProperty(prop);
        if (isDate()) {
            prop.setRegionType(FormatTypes.Date.getValue());
        }
    }

    @Override
    public String getFilterControlType() {
        // The same rule as for region type applies: only the date format forces a date filter
        // control.
        String filterControlType = super.getFilterControlType();
        if (isDate()) {
            filterControlType = "date";
        }
        return filterControlType;
    }

    private boolean isDate() {
        // Calling equals on the enum code means a null formatType gives false instead of throwing.
        return DateFormatEnum.DATE.getCode().equals(getFormatType());
    }

    @Override
    @SimplePropertyAttribute(name="FormatType")
    @DefaultValueAttribute("1")
    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    @Override
    public boolean isFieldTypeChanged() {
        return isFieldTypeChanged;
    }

    @Override
    public void setFieldTypeChanged(boolean isChanged) {
        this.isFieldTypeChanged = isChanged;
    }

    @SimplePropertyAttribute
    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }

}
