/*
 * Defines a no-code select field whose options come from customContent, with selectItemType
 * choosing single choice (0) or multi choice (1). createDynamicProperty builds a single or multi
 * combo property, and setDynamicProperty then fills it with items built from customContent's
 * options. getItems exposes the same options as ComboItem entries. createEditor adds the field's
 * settings to the editor map, and createServerEditor picks the matching server-side editor. The
 * type-changed flag and the no-code default value are plain state, kept for
 * IFieldTypeChangeSupport and for the property builders.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.ComboProp;
import kd.bos.form.field.FieldEdit;
import kd.bos.metadata.entity.commonfield.ComboField;
import kd.bos.metadata.entity.commonfield.ComboItem;
import kd.bos.nocode.ext.form.field.NoCodeComboEdit;
import kd.bos.nocode.ext.form.field.NoCodeMulComboEdit;
import kd.bos.nocode.ext.metadata.entity.helper.FieldCreateEditorHelper;
import kd.bos.nocode.ext.property.NoCodeComboProp;
import kd.bos.nocode.ext.property.NoCodeMulComboProp;

@DataEntityTypeAttribute(name = "NoCodeSelectItemField")
public class NoCodeSelectItemField extends ComboField implements IFieldTypeChangeSupport {

    private static final long serialVersionUID = -8366019436817595591L;
    /**
     * 0 means single choice and 1 means multi choice.
     */
    private int selectItemType = 0;
    private CustomSelectContent customContent = new CustomSelectContent();
    /**
     * Default text sent in the editor map as defaultDisplay; it matches the DefaultValueAttribute
     * on its getter.
     */
    private String defaultDisplay = "暂无数据";
    private boolean searchable = true;
    /**
     * Its bounds come back as strings and are only parsed when a multi-choice property is built.
     */
    private NoCodeDataRangeField dataRange = new NoCodeDataRangeField("0","3");
    private String delimiter = "";

    /**
     * True only when selectItemType is exactly 1.
     */
    public boolean isMulti() {
        return (1 == this.selectItemType);
    }

    @SimplePropertyAttribute(name = "SelectItemType")
    @DefaultValueAttribute("0")
    public int getSelectItemType() {
        return this.selectItemType;
    }

    public void setSelectItemType(int selectItemType) {
        this.selectItemType = selectItemType;
    }

    @SimplePropertyAttribute(name = "Searchable")
    @DefaultValueAttribute("true")
    public boolean getSearchable() {
        return this.searchable;
    }

    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    @SimplePropertyAttribute(name = "DefaultDisplay")
    @DefaultValueAttribute("暂无数据")
    public String getDefaultDisplay() {
        return defaultDisplay;
    }

    public void setDefaultDisplay(String defaultDisplay) {
        this.defaultDisplay = defaultDisplay;
    }

    @ComplexPropertyAttribute(name = "DataRange")
    public NoCodeDataRangeField getDataRange() {
        return dataRange;
    }

    public void setDataRange(NoCodeDataRangeField dataRange) {
        this.dataRange = dataRange;
    }

    @ComplexPropertyAttribute(name = "CustomContent")
    public CustomSelectContent getCustomContent() {
        return customContent;
    }

    public void setCustomContent(CustomSelectContent customContent) {
        this.customContent = customContent;
    }

    @Override
    protected ComboProp createDynamicProperty() {
        if(selectItemType == 1){
            NoCodeMulComboProp noCodeMulComboProp = new NoCodeMulComboProp();
            // A null or non-numeric bound makes Integer.parseInt throw NumberFormatException, so
            // dataRange must hold integer strings before a multi-choice property is built.
            noCodeMulComboProp.setMinCount(Integer.parseInt(dataRange.getMin()));
            noCodeMulComboProp.setMaxCount(Integer.parseInt(dataRange.getMax()));
            noCodeMulComboProp.setNoCodeDefValue(getNoCodeDefValue());
            // Tags the property with this class's simple name, NoCodeSelectItemField, under the
            // _FieldType_ key; the single-choice branch sets the same tag.
            noCodeMulComboProp.setCustomProperty("_FieldType_", NoCodeSelectItemField.class.getSimpleName());
            return noCodeMulComboProp;
        } else {
            NoCodeComboProp comboProp = new NoCodeComboProp();
            comboProp.setNoCodeDefValue(getNoCodeDefValue());
            comboProp.setCustomProperty("_FieldType_", NoCodeSelectItemField.class.getSimpleName());
            return comboProp;
        }
    }

    @Override
    protected void setDynamicProperty(ComboProp prop) {
        // The base setup runs first, so the combo items set on the next line, built from
        // customContent, are the ones left on the property.
        super.setDynamicProperty(prop);
        prop.setComboItems(buildComboItems(customContent.getOps()));
    }

    @Override
    public Map<String, Object> createEditor() {
        Map<String, Object> editor = super.createEditor();
        FieldCreateEditorHelper.setupEditor(this, editor);
        editor.put("customContent", getCustomContent());
        editor.put("searchable", getSearchable());
        editor.put("defaultDisplay", getDefaultDisplay());
        editor.put("dataRange", getDataRange());
        // This is put after the base editor and the helper have filled the map, so for multi
        // choice it replaces any type they wrote.
        if (selectItemType == 1) {
            editor.put("type", "mulcombo");
        }
        return editor;
    }

    public int getFieldDBType() {
        // Reports NCLOB as the SQL type of the field's column.
        return Types.NCLOB;
    }

    private List<ValueMapItem> buildComboItems(List<SelectItem> customContent) {
        // Each option maps to one ValueMapItem, with arguments in the order bgc, value, label;
        // list order is kept.
        return customContent.stream().map(selectItem -> new ValueMapItem(selectItem.getBgc(), selectItem.getValue(), selectItem.getLabel()))
                .collect(Collectors.toList());
    }

    private boolean isFieldTypeChanged = false;
    /**
     * Default value handed to both the single and the multi combo property in
     * createDynamicProperty.
     */
    private String noCodeDefValue;

    @Override
    public boolean isFieldTypeChanged() {
        return isFieldTypeChanged;
    }

    @Override
    public void setFieldTypeChanged(boolean isChanged) {
        isFieldTypeChanged = isChanged;
    }

    @Override
    protected FieldEdit createServerEditor() {
        // Only type 0 gets the single-choice editor; every other value gets the multi-choice one.
        if(this.getSelectItemType() == 0){
            return new NoCodeComboEdit();
        }
        return new NoCodeMulComboEdit();
    }

    /**
     * 重写，获取内容
     */
    @Override
    public List<ComboItem> getItems() {
        List<SelectItem> selectItems = this.getCustomContent().getOps();
        // A fresh list is built on each call from the current options, so later edits to
        // customContent show up on the next call.
        List<ComboItem> comboItems = new ArrayList<>(selectItems.size());
        for(int i = 0 ; i < selectItems.size() ; i++){
            SelectItem selectItem = selectItems.get(i);
            // The loop index is passed as the first ComboItem argument, so three options get 0, 1
            // and 2 in customContent order.
            ComboItem comboItem = new ComboItem(i,selectItem.getLabel(), selectItem.getValue(),selectItem.getBgc());
            comboItems.add(comboItem);
        }
        return comboItems;
    }

    @SimplePropertyAttribute
    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }
}
