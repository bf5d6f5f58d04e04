/*
 * Defines an attachment upload field that carries an allowed file-type list, an upload count range
 * and an attachment default value. All three settings go into the client editor map. The range and
 * the default value are also copied into the NoCodeAttachmentProp built for the data model. That
 * property is backed by its own DynamicObjectType, named by the field key and mapped to the
 * field's table; the database ignores it when no table name is set. A server-side
 * NoCodeAttachmentEdit bound to the same table and a changed-type flag complete the field.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.sql.Types;
import java.util.Map;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.property.AttachmentProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.form.field.FieldEdit;
import kd.bos.metadata.entity.commonfield.AttachmentField;
import kd.bos.nocode.ext.form.field.NoCodeAttachmentEdit;
import kd.bos.nocode.ext.metadata.entity.helper.FieldCreateEditorHelper;
import kd.bos.nocode.ext.property.NoCodeAttachmentProp;

@DataEntityTypeAttribute(name = "NoCodeAttachmentUploadField")
public class NoCodeAttachmentUploadField extends AttachmentField implements IFieldTypeChangeSupport {
    private static final long serialVersionUID = -8699061836696135103L;
    private String attachmentFileType = ".doc, .docx, .xls, .xlsx, .pdf, .rar, .zip, .txt, .jpg, .jpeg, .png, .gif, .msg";
    private String attachmentDefValue = "";
    /**
     * Upload count range, exposed as UploadNum; it starts with the bounds "0" and "9".
     */
    private NoCodeDataRangeField dataRange = new NoCodeDataRangeField("0", "9");
    /**
     * Unlike the settings above, this flag has no property attribute on its getter.
     */
    private boolean isFieldTypeChanged;

    @SimplePropertyAttribute(name = "AttachmentFileType")
    @DefaultValueAttribute(".doc, .docx, .xls, .xlsx, .pdf, .rar, .zip, .txt, .jpg, .jpeg, .png, .gif, .msg")
    public String getAttachmentFileType() {
        return attachmentFileType;
    }

    public void setAttachmentFileType(String attachmentFileType) {
        this.attachmentFileType = attachmentFileType;
    }


    /**
     * The metadata name is UploadNum, while the editor map key in createEditor is uploadNum.
     */
    @ComplexPropertyAttribute(name = "UploadNum")
    public NoCodeDataRangeField getDataRange() {
        return dataRange;
    }

    public void setDataRange(NoCodeDataRangeField dataRange) {
        this.dataRange = dataRange;
    }

    @SimplePropertyAttribute(name = "UploadDefValue")
    public String getAttachmentDefValue() {
        return attachmentDefValue;
    }

    public void setAttachmentDefValue(String attachmentDefValue) {
        this.attachmentDefValue = attachmentDefValue;
    }

    @Override
    public Map<String, Object> createEditor() {
        // The three upload settings are put into the base editor map before the shared helper
        // runs, so the helper sees them.
        Map<String, Object> editor = super.createEditor();
        editor.put("attachmentFileType", this.getAttachmentFileType());
        editor.put("uploadNum", this.getDataRange());
        editor.put("uploadDefValue", this.getAttachmentDefValue());
        FieldCreateEditorHelper.setupEditor(this, editor);
        return editor;
    }

    @Override
    protected AttachmentProp createDynamicProperty() {
        // The attachment property gets its own entity type, named after the field key, with the
        // table name as its alias.
        DynamicObjectType type = new DynamicObjectType(this.getKey());
        type.setAlias(this.getTableName());
        // With a blank table name, the database skips the type and it gets an empty route key;
        // otherwise it takes the entity metadata's route key.
        type.setDbIgnore(StringUtils.isBlank(getTableName()));
        type.setDBRouteKey(StringUtils.isNotBlank(getTableName()) ? entityMetadata.getDBRouteKey() : "");
        // Sub-properties are registered on the type before the type is wrapped in the property.
        registerProperties(type);
        NoCodeAttachmentProp prop = new NoCodeAttachmentProp(this.getKey(), type);
        prop.setAttachmentDefValue(this.getAttachmentDefValue());
        prop.setDataRange(this.getDataRange());
        // The _FieldType_ custom property tags the property with this class's simple name.
        prop.setCustomProperty("_FieldType_", NoCodeAttachmentUploadField.class.getSimpleName());
        return prop;
    }

    @Override
    protected void setDynamicProperty(MulBasedataProp prop) {
        // The compare group is set after the base configuration, so this value overrides any
        // compare group the base assigned.
        super.setDynamicProperty(prop);
        prop.setCompareGroupID("5");
    }


    public int getFieldDBType() {
        return Types.BIGINT;
    }

    @Override
    public boolean isFieldTypeChanged() {

        return isFieldTypeChanged;
    }

    @Override
    public void setFieldTypeChanged(boolean isChanged) {
        isFieldTypeChanged = isChanged;
    }

    /**
     * The server editor gets the same table name used as the alias of the property's type.
     */
    protected FieldEdit createServerEditor() {
        NoCodeAttachmentEdit attEdit = new NoCodeAttachmentEdit();
        attEdit.setTableName(getTableName());
        return attEdit;
    }
}
