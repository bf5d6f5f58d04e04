/*
 * Maps a runtime property class or a designer field class to a comma-separated string of
 * compare-group ids, and turns those strings into per-field lists of compare types.
 * getCompareGroupId works on a property instance in three steps: a fixed string for creator and
 * modifier props, then an exact class lookup in MAPPER, then a scan for a MAPPER key that is a
 * supertype of the property's class, with an empty string when nothing matches. getCompareTypes
 * resolves every FIELD_MAPPER entry through NoCodeFilterMetadata, and
 * getCompareTypesForQueryResult reshapes that result into DTO lists. Both maps are filled once in
 * the static block and only read afterwards.
 */
package kd.bos.nocode.ext.metadata.entity.filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.BigIntProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.IFieldHandle;
import kd.bos.entity.property.PictureProp;
import kd.bos.entity.property.TextProp;
import kd.bos.metadata.entity.businessfield.OrgField;
import kd.bos.metadata.entity.commonfield.ComboField;
import kd.bos.metadata.entity.commonfield.EmailField;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.metadata.entity.commonfield.MuliLangTextField;
import kd.bos.metadata.entity.commonfield.TextField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeAttachmentUploadField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeBillNoField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeCreateDateField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeCreatorField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeDateField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeDateRangeField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeDecimalField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeGraphicDisplayField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeImageUploadField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeModifierField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeModifyDateField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeMulRefBillField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeRefBillField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeRichTextField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeSelectItemField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeTextAreaField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeTextField;
import kd.bos.nocode.ext.property.NoCodeCreatorProp;
import kd.bos.nocode.ext.property.NoCodeGraphicDisplayProp;
import kd.bos.nocode.ext.property.NoCodeModifierProp;
import kd.bos.nocode.ext.property.NoCodeMulRefBillProp;
import kd.bos.nocode.ext.property.NoCodeRefBillProp;
import kd.bos.nocode.ext.property.NoCodeRichTextProp;

/**
 * 属性类型、字段类型到对应 CompareGroup 的映射
 */
public class CompareGroupMapper
{

    /**
     * Private constructor, since every member is static and no instance is needed.
     */
    private CompareGroupMapper()
    {}

    /**
     * Keyed by property classes and read only by getCompareGroupId, both as an exact key and in
     * the supertype scan.
     */
    private static final Map<Class<? extends IFieldHandle>, String> MAPPER =
            new HashMap<Class<? extends IFieldHandle>, String>(16);

    /**
     * Keyed by field classes and read only by getCompareTypes, whose result is keyed by each
     * class's simple name in lower case.
     */
    private static final Map<Class<? extends Field<?>>, String> FIELD_MAPPER =
            new HashMap<Class<? extends Field<?>>, String>(16);

    /**
     * Fills both maps when the class loads. Many classes share one id string; for example,
     * DecimalProp and BigIntProp both map to "0,2,5,8". Nothing links the two maps, so a type
     * added to one is not found through the other.
     */
    static
    {
        MAPPER.put(TextProp.class, "0,13,1,5");
        MAPPER.put(DecimalProp.class, "0,2,5,8");
        MAPPER.put(BigIntProp.class, "0,2,5,8");
        MAPPER.put(ComboProp.class, "0,10,3,5");
        MAPPER.put(DateTimeProp.class, "0,11,4,5,6");
        MAPPER.put(PictureProp.class, "0,14,1,5");
        MAPPER.put(NoCodeMulRefBillProp.class, "0,12,5");
        MAPPER.put(NoCodeRefBillProp.class, "0,12,5");
        MAPPER.put(NoCodeRichTextProp.class, "5");
        MAPPER.put(NoCodeGraphicDisplayProp.class, "5");

        FIELD_MAPPER.put(NoCodeTextField.class, "0,13,1,5");
        FIELD_MAPPER.put(NoCodeTextAreaField.class, "0,13,1,5");
        FIELD_MAPPER.put(NoCodeDecimalField.class, "0,2,5,8");
        FIELD_MAPPER.put(NoCodeSelectItemField.class, "0,10,3,5");
        FIELD_MAPPER.put(NoCodeMulRefBillField.class, "0,12,5");
        FIELD_MAPPER.put(NoCodeRefBillField.class, "0,12,5");
        FIELD_MAPPER.put(NoCodeDateField.class, "0,11,4,5,6");
        FIELD_MAPPER.put(NoCodeDateRangeField.class, "0,11,4,5,6");
        FIELD_MAPPER.put(NoCodeImageUploadField.class, "0,14,1,5");
        FIELD_MAPPER.put(NoCodeAttachmentUploadField.class, "0,13,1,5");
        FIELD_MAPPER.put(TextField.class, "0,13,1,5");
        FIELD_MAPPER.put(MuliLangTextField.class, "0,13,1,5");
        FIELD_MAPPER.put(EmailField.class, "0,13,1,5");
        FIELD_MAPPER.put(OrgField.class, "0,12,5");
        FIELD_MAPPER.put(ComboField.class, "0,10,3,5");
        FIELD_MAPPER.put(NoCodeRichTextField.class, "5");
        FIELD_MAPPER.put(NoCodeGraphicDisplayField.class, "5");
        FIELD_MAPPER.put(NoCodeBillNoField.class, "0,13,1,5");
        FIELD_MAPPER.put(NoCodeCreateDateField.class, "0,11,4,5,6");
        FIELD_MAPPER.put(NoCodeModifyDateField.class, "0,11,4,5,6");
        // Creator and modifier fields carry one more id than the reference fields above. On the
        // property side the same string comes from the instanceof check in getCompareGroupId, not
        // from MAPPER.
        FIELD_MAPPER.put(NoCodeCreatorField.class, "0,12,5,7");
        FIELD_MAPPER.put(NoCodeModifierField.class, "0,12,5,7");
    }

    public static String getCompareGroupId(IDataEntityProperty property)
    {
        // The exact runtime class is the lookup key, so a subclass of a mapped property misses the
        // direct lookup and falls through to the scan below.
        Class<? extends IDataEntityProperty> propClass = property.getClass();
        // 创建者和修改者特殊处理
        if (property instanceof NoCodeCreatorProp || property instanceof NoCodeModifierProp)
        {
            // This check runs before the map lookup, so this string wins even if the class or one
            // of its supertypes is also a MAPPER key.
            return "0,12,5,7";
        }
        if (MAPPER.containsKey(propClass))
        {
            return MAPPER.get(propClass);
        }

        // 如果不包含，需要判断兼容的类型
        for (Map.Entry<Class<? extends IFieldHandle>, String> entry : MAPPER.entrySet())
        {
            Class<? extends IFieldHandle> key = entry.getKey();
            String value = entry.getValue();
            // isAssignableFrom is true when the key is the class itself or one of its supertypes.
            // If several keys match, the one returned is whichever the HashMap iteration reaches
            // first.
            if (key.isAssignableFrom(propClass))
            {
                return value;
            }
        }

        // An empty string, not null, is returned for a property whose class is unrelated to every
        // MAPPER key.
        return "";
    }

    public static Map<String, List< CompareType>> getCompareTypes()
    {
        // A new map is built on each call, so callers may change it without affecting
        // FIELD_MAPPER.
        Map<String, List<CompareType>> resultMap = new HashMap<String, List<CompareType>>(16);

        FIELD_MAPPER.forEach((key, value) -> {
            // Keys are lower-cased simple names; for example, NoCodeTextField becomes
            // "nocodetextfield". Two field classes with the same simple name in different packages
            // would overwrite each other here.
            resultMap.put(key.getSimpleName().toLowerCase(),
                    NoCodeFilterMetadata.get().getCompareTypes(value));
        });
        return resultMap;
    }

    public static Map<String, Object> getCompareTypesForQueryResult()
    {
        // Keeps the keys from getCompareTypes and converts only the values, each compare-type list
        // going through getCompareTypeDTOList. Collectors.toMap cannot see a duplicate key here,
        // because the source keys come from a map.
        Map<String, List<CompareType>> compareTypes = CompareGroupMapper.getCompareTypes();
        return compareTypes.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, e -> NoCodeFilterMetadata.get()
                        .getCompareTypeDTOList(e.getValue())));
    }

}
