/*
 * Defines a no-code single-line text field whose textValidType string drives how it is edited and
 * stored. The string is compared ignoring case against none, phone, email, url, idcard or pwd.
 * createEditor sets the editor type for phone, email, idcard and url, and createServerEditor
 * returns a telephone, email or plain text server editor. createDynamicProperty copies the
 * validation type, password flag, masking setting and no-code default value onto a NoCodeTextProp.
 * The type-changed flag is plain state kept for IFieldTypeChangeSupport.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.util.Map;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.entity.property.TextProp;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.field.TextEdit;
import kd.bos.metadata.entity.commonfield.TextField;
import kd.bos.nocode.ext.form.field.NoCodeEmailEdit;
import kd.bos.nocode.ext.form.field.NoCodeTelephoneEdit;
import kd.bos.nocode.ext.form.field.NoCodeTextEdit;
import kd.bos.nocode.ext.metadata.entity.helper.FieldCreateEditorHelper;
import kd.bos.nocode.ext.property.NoCodeTextProp;

@DataEntityTypeAttribute(
        name = "NoCodeTextField"
)
public class NoCodeTextField extends TextField implements IFieldTypeChangeSupport {
    private static final long serialVersionUID = -3148987663239981039L;
    /**
     * These constants spell the same textValidType values that the is* checks below compare
     * against.
     */
    public static final String TEXT_VALID_TYPE_PWD = "pwd";
    protected static final String TEXT_VALID_TYPE_PHONE = "phone";
    protected static final String TEXT_VALID_TYPE_EMAIL = "email";
    protected static final String TEXT_VALID_TYPE_URL = "url";
    protected static final String TEXT_VALID_TYPE_IDCARD = "idcard";
    /**
     * none is the default and matches no is* check, so createEditor leaves the type untouched and
     * a plain text server editor is used.
     */
    private String textValidType = "none";
    private String scanMob = "all";
    private boolean allowChange = false;
    /**
     * Starts at 400, matching the DefaultValueAttribute on getMaxLength.
     */
    private int maxLength = 400;
    private String dataMasking;

    @SimplePropertyAttribute(
            name = "AllowChange"
    )
    @DefaultValueAttribute("false")
    public boolean getAllowChange() {
        return this.allowChange;
    }

    public void setAllowChange(boolean allowChange) {
        this.allowChange = allowChange;
    }

    @SimplePropertyAttribute
    @DefaultValueAttribute("none")
    public String getTextValidType() {
        return this.textValidType;
    }

    public void setTextValidType(String value) {
        this.textValidType = value;
    }

    @SimplePropertyAttribute
    @DefaultValueAttribute("all")
    public String getScanMob() {
        return this.scanMob;
    }

    public void setScanMob(String value) {
        this.scanMob = value;
    }

    @SimplePropertyAttribute
    @DefaultValueAttribute("400")
    public int getMaxLength() {
        return this.maxLength;
    }

    public void setMaxLength(int value) {
        this.maxLength = value;
    }

    public boolean isPhone() {
        // The comparison ignores case, so PHONE and Phone also count.
        return "phone".equalsIgnoreCase(this.getTextValidType());
    }

    public boolean isEMail() {
        return "email".equalsIgnoreCase(this.getTextValidType());
    }

    public boolean isUrl() {
        return "url".equalsIgnoreCase(this.getTextValidType());
    }

    public boolean isIdCard() {
        return "idcard".equalsIgnoreCase(this.getTextValidType());
    }

    public boolean isPassword() {
        return "pwd".equalsIgnoreCase(this.getTextValidType());
    }

    @SimplePropertyAttribute(
            name = "DataMasking"
    )
    public String getDataMasking() {
        return dataMasking;
    }

    public void setDataMasking(String dataMasking) {
        this.dataMasking = dataMasking;
    }

    @Override
    public Map<String, Object> createEditor() {
        Map<String, Object> editor = super.createEditor();
        // The values are distinct strings, so at most one branch applies; pwd and none leave the
        // map's type as the base editor set it.
        if (this.isPhone()) {
            editor.put("type", "telephone");
        } else if (this.isEMail()) {
            editor.put("type", "email");
        } else if (this.isIdCard()) {
            editor.put("type", "idcard");
        } else if (this.isUrl()) {
            editor.put("type", "url");
        }
        // Runs after the type is chosen and works on the same map.
        FieldCreateEditorHelper.setupEditor(this, editor);
        return editor;
    }

    @Override
    protected FieldEdit createServerEditor() {
        // Only phone and email have their own server editors; url, idcard, pwd and none all fall
        // through to NoCodeTextEdit.
        if (this.isPhone()) {
            return new NoCodeTelephoneEdit();
        } else if (this.isEMail()) {
            return new NoCodeEmailEdit();
        } else {
            TextEdit edit = new NoCodeTextEdit();
            // The plain text editor takes the field's sensitive-info flag; the phone and email
            // editors are returned without it.
            edit.setSensitiveInfo(this.isSensitiveInfo());
            return edit;
        }
    }

    @Override
    public TextProp createDynamicProperty() {
        NoCodeTextProp noCodeTextProp = new NoCodeTextProp();
        // The raw string is passed without normalising, so whatever casing was set reaches the
        // property as is.
        noCodeTextProp.setTextValidType(this.textValidType);
        // Password mode is derived from textValidType rather than stored separately.
        noCodeTextProp.setPassword(this.isPassword());
        noCodeTextProp.setDataMasking(this.getDataMasking());
        noCodeTextProp.setNoCodeDefValue(getNoCodeDefValue());
        noCodeTextProp.setCustomProperty("_FieldType_" , NoCodeTextField.class.getSimpleName());
        return noCodeTextProp;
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
    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }
}
