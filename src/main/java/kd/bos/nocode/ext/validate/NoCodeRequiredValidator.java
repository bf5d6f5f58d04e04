/*
 * Checks that one field is filled on every data entity in the batch and adds a localized error per
 * entity that fails. validate takes one of three paths for each entity. For the bill-number field
 * it defers to validateBillNo, where a configured option or the code-rule service can waive the
 * error. Multi-language text is checked language by language against the context's mandatory
 * languages. Any other field is judged empty by the injected value comparator. buildErrMessage
 * names the table and the one-based row when the field sits in an entry or sub-entry.
 */
package kd.bos.nocode.ext.validate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.coderule.api.ICoreCodeRuleService;
import kd.bos.dataentity.RefObject;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.entity.validate.IValueComparator;
import kd.bos.entity.validate.SingleFieldValidator;
import kd.bos.entity.validate.ValidateContext;
import kd.bos.lang.Lang;
import kd.bos.mservice.svc.picture.IPictureProp;
import kd.bos.service.ServiceFactory;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 非空校验器
 */
public class NoCodeRequiredValidator extends SingleFieldValidator {


    /**
     * Resource project passed to ResManager.loadKDString for every message template in this class.
     */
    private static final String BOS_ENTITY_METADATA = "bos-entity-metadata";//$NON-NLS-1$


    /**
     * Sets the property, key, name and comparator that validate reads; the no-argument constructor
     * leaves them unset, so they must be filled before validate runs.
     */
    public NoCodeRequiredValidator(DynamicProperty vProperty, String fieldKey, String fieldName,
        IValueComparator valueComparator) {
        this.vProperty = vProperty;
        this.fieldName = fieldName;
        this.fieldKey = fieldKey;
        this.valueComparetor = valueComparator;
    }

    public NoCodeRequiredValidator() {
        super();
    }

    @Override
    public void validate() {


        // Decided once per batch: true only when the entity is a bill type and fieldKey is that
        // type's bill-number key.
        MainEntityType mainType = getValidateContext().getBillEntityType();
        boolean isBillNo = (mainType instanceof BillEntityType)
            && StringUtils.equals(fieldKey, ((BillEntityType) mainType).getBillNo());

        for (ExtendedDataEntity extDataEntity : dataEntities) {
            Object value = vProperty.getValue(extDataEntity.getDataEntity());
            // A picture field with no value falls back to its default image key, so the comparator
            // judges that key instead of null.
            if (value == null && vProperty instanceof IPictureProp) {
                value = ((IPictureProp) vProperty).getDefaultImgKey();
            }
            // 报错
            if (isBillNo) {
                // 如果是单据编号，而且按规则存在，不报错。
                validateBillNo(extDataEntity);
            } 
            // 单据多语言不校验空值
            else if (!(this.vProperty instanceof MuliLangTextProp) && valueComparetor.compareValue(value)) {
                String content = buildErrMessage(extDataEntity);
                addMessage(extDataEntity, content, getErrorLevl());
            } else if(this.vProperty instanceof MuliLangTextProp){
                // Mandatory languages come from the validate context; when none are set, the else
                // branch below considers only the current language.
                List<String> mustInputLang = this.validateContext.getMustInputLang();
                List<String> unfilledLangs = new ArrayList<>(5);
                // 当前语言未填写时记入
                if(value != null && StringUtils.isBlank(((ILocaleString)value).getLocaleValue())){
                    // Language tags are stored with underscores (zh-CN becomes zh_CN), so the
                    // contains check in the loop sees this entry and does not add the same
                    // language twice.
                    unfilledLangs.add(Lang.get().getLangTag().replace('-', '_'));
                }
                if(CollectionUtils.isNotEmpty(mustInputLang)){
                    for(String lan : mustInputLang) {
                        // When the whole value is blank, the generic message is added once.
                        if(StringUtils.isBlank(value)){
                            addMessage(extDataEntity, buildErrMessage(extDataEntity), getErrorLevl());
                            break;
                        }
                        // Example: with mandatory zh_CN and en_US, a blank zh_CN as current
                        // language and a filled en_US, unfilledLangs ends as [zh_CN] once and one
                        // message names that language.
                        String valuelan = (String) ((ILocaleString)value).get(lan);
                        if(StringUtils.isBlank(valuelan) && !unfilledLangs.contains(lan)){
                            unfilledLangs.add(lan);
                        }
                    }
                    if(!unfilledLangs.isEmpty()){
                        addMessage(extDataEntity, buildErrMessage(extDataEntity, unfilledLangs), getErrorLevl());
                    }
                }
                else{
                    // Without mandatory languages, an error is raised only when the whole value is
                    // empty or null; the message names the current language if it was recorded as
                    // blank, otherwise it is the generic field message.
                    if(valueComparetor.compareValue(value) ||value == null){
                        // 字段没填值，或者字段为null
                        if(!unfilledLangs.isEmpty()){
                            addMessage(extDataEntity, buildErrMessage(extDataEntity, unfilledLangs), getErrorLevl());
                        } else {
                            //默认校验单语即可
                            addMessage(extDataEntity, buildErrMessage(extDataEntity), getErrorLevl());
                        }
                    }
                }
            }
        }
    }

    private void validateBillNo(ExtendedDataEntity extDataEntity) {
        // 判断是否存在单据序列
        DynamicObject billDataObj = extDataEntity.getDataEntity();
        Object billno = vProperty.getValue(billDataObj);
        if (valueComparetor.compareValue(billno)) {
            String orgId = null;
            // The main organization id comes from the main-org field. A referenced object gives
            // its primary key as text and a Long is used directly; any other value, or no main-org
            // key, leaves orgId null.
            String mainOrgKey = getValidateContext().getBillEntityType().getMainOrg();
            if (StringUtils.isNotBlank(mainOrgKey)) {
                Object orgObj = billDataObj.get(mainOrgKey);
                if (orgObj instanceof DynamicObject) {
                    orgId = String.valueOf(((DynamicObject) orgObj).getPkValue());
                } else if (orgObj instanceof Long) {
                    orgId = String.valueOf(orgObj);
                }
            }

            // 不跳过默认判断
            if (!isSkipBillNoValidator(billDataObj, orgId)) {
                String content = buildErrMessage(extDataEntity);
                addMessage(extDataEntity, content, getErrorLevl());
            }
        }
    }

    /**
     * When the option variable skipbillnovalidator is present, it alone decides. Its text goes
     * through Boolean.parseBoolean, so only "true" in any case skips, and the code-rule service is
     * not asked. Without the variable, the result is whether ICoreCodeRuleService reports a rule
     * for this entity, data and organization.
     */
    private boolean isSkipBillNoValidator(DynamicObject billDataObj, String orgId) {
        if (getOption() != null) {
            RefObject<String> result = new RefObject<>();
            boolean canGetValue = getOption().tryGetVariableValue("skipbillnovalidator", result);
            if (canGetValue) {
                return Boolean.parseBoolean(getOption().getVariableValue("skipbillnovalidator"));
            }
        }

        ICoreCodeRuleService codeRuleService = ServiceFactory.getService(ICoreCodeRuleService.class);
        return codeRuleService.isExist(getEntityKey(), billDataObj, orgId);
    }

    /**
     * Row indices are zero-based and shown plus one, so rowIndex 2 prints as row 3. A sub-entry
     * field names both the parent entry with its row and the sub-entry with its sub-row.
     */
    protected String buildErrMessage(ExtendedDataEntity extDataEntity) {
        if (vProperty.getParent() instanceof EntryType) {

            EntryType entryType = (EntryType) vProperty.getParent();
            if (entryType instanceof SubEntryType) {
                String entryName = entryType.getParent().getDisplayName().toString();
                String subEntryName = entryType.getDisplayName().toString();
                return String.format(
                    ResManager.loadKDString("请填写“%1$s”：“%2$s”第%3$s行，“%4$s”第%5$s行",
                        "RequiredValidator_0", BOS_ENTITY_METADATA),
                    fieldName, entryName, extDataEntity.getRowIndex() + 1, subEntryName,
                    extDataEntity.getSubRowIndex() + 1);
            }

            return String.format(ResManager.loadKDString("请填写“%1$s”第%2$s行：“%3$s”", "RequiredValidator_1",
                BOS_ENTITY_METADATA), ((EntryType) vProperty.getParent()).getDisplayName().toString(),
                extDataEntity.getRowIndex() + 1, fieldName);
        }
        return String.format(ResManager.loadKDString("请填写“%s”","RequiredValidator_2", BOS_ENTITY_METADATA),
            fieldName);
    }
    /** 单据体多语言非空校验提示
     * @param extDataEntity      
     * @param langBillParams 未填写的语言
     */
    private String buildErrMessage(ExtendedDataEntity extDataEntity, List<String> langBillParams) {
        // switchLang turns the unfilled language codes into the text for the last template
        // argument; otherwise the templates follow the single-argument overload.
        String promptLang = ValidateContext.switchLang(langBillParams);

        if (vProperty.getParent() instanceof EntryType) {

            EntryType entryType = (EntryType) vProperty.getParent();
            if (entryType instanceof SubEntryType) {
                String entryName = entryType.getParent().getDisplayName().toString();
                String subEntryName = entryType.getDisplayName().toString();
                return String.format(
                    ResManager.loadKDString("请填写“%1$s”：“%2$s”第%3$s行，“%4$s”第%5$s行的“%6$s”值",
                        "RequiredValidator_3", BOS_ENTITY_METADATA),
                    fieldName, entryName, extDataEntity.getRowIndex() + 1, 
                    subEntryName, extDataEntity.getSubRowIndex() + 1, promptLang);
            }

            return String.format(ResManager.loadKDString("请填写“%1$s”第%2$s行：“%3$s”的“%4$s”值", "RequiredValidator_4",
                BOS_ENTITY_METADATA), ((EntryType) vProperty.getParent()).getDisplayName().toString(),
                extDataEntity.getRowIndex() + 1, fieldName, promptLang);
        }
        return String.format(ResManager.loadKDString("请填写“%1$s”的“%2$s”值","RequiredValidator_6", BOS_ENTITY_METADATA),
            fieldName, promptLang);
    }
}
