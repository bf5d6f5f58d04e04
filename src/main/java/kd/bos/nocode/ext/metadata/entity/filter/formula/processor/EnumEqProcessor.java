/*
 * Turns an equals-one-of selection into an OR expression over one field. Values are grouped by
 * their type tag. An all tag drops the condition, an empty tag adds the null-or-blank test, and
 * each normal value adds one equality clause whose form depends on the field's property class.
 * Text values get their single quotes doubled, while numeric and reference values are normalised
 * through BigDecimal.
 */
package kd.bos.nocode.ext.metadata.entity.filter.formula.processor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import kd.bos.entity.filter.FilterField;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.PictureProp;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.EnumOpValueType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;
import kd.bos.nocode.ext.property.NoCodeDecimalProp;
import kd.bos.nocode.ext.property.NoCodeMulRefBillProp;
import kd.bos.nocode.ext.property.NoCodeRefBillProp;

import org.apache.commons.collections4.CollectionUtils;

public class EnumEqProcessor implements NoCodeFilterMetadataProcessor
{

    @Override
    public String process(String field, FilterField filterField, CompareType compareType,
            List<FilterValue> valueList)
    {
        // isNumber only decides how emptiness is tested; per-value formatting further down uses
        // its own instanceof checks on the property.
        boolean isNumber = filterField.getFieldProp() instanceof DecimalProp;
        // 文本类型的情况下统一处理为null 、空字符串、空格虚拟数据的或表达式
        if (CollectionUtils.isEmpty(valueList) && !isNumber)
        {
            return String.format("(%s = null OR %s = '' OR %s = ' ')", field, field, field);
        }

        // An absent value list is treated as a search for empty values. Numbers are tested only
        // against null, because comparing them with '' is left out.
        if (CollectionUtils.isEmpty(valueList) && isNumber)
        {
            return String.format("(%s = null)", field);
        }
        // 根据类型进行分组
        Map<String, List<FilterValue>> type2List = valueList.stream()
                .collect(Collectors.groupingBy(FilterValue::getType, Collectors.toList()));
        // Values without the normal tag are left out here; getOrDefault supplies an empty list
        // when no value is normal.
        List<FilterValue> normalValueList =
                type2List.getOrDefault(EnumOpValueType.normal.toString(), new ArrayList<>(0));
        // The cast expects normal values to hold strings; any other object type throws
        // ClassCastException.
        List<String> realValueList = normalValueList.stream().map(FilterValue::getFieldValue)
                .map(String.class::cast).collect(Collectors.toList());
        boolean hasAllKey = type2List.containsKey(EnumOpValueType.all.toString());
        boolean hasEmptyKey = type2List.containsKey(EnumOpValueType.empty.toString());

        // 包含所有的，可以直接过滤
        if (hasAllKey)
        {
            // An empty string means no condition, and it is returned even when empty or normal
            // values are also present.
            return "";
        }

        // Parentheses wrap the whole OR. For example, an empty tag plus text values a and b on
        // field f gives "((f = null OR f = '' OR f = ' ') OR (f = 'a') OR (f = 'b'))".
        StringJoiner joiner = new StringJoiner(" OR ", "(", ")");

        if (hasEmptyKey)
        {
            joiner.add(isNumber ? String.format("(%s = null)", field)
                    : String.format("(%s = null OR %s = '' OR %s = ' ')", field, field, field));
        }

        if (CollectionUtils.isEmpty(realValueList))
        {
            // Reached when there are no normal values. If no empty tag was added either, for
            // example when only other tags were sent, StringJoiner returns "()".
            return joiner.toString();
        }

        // 图片类型的特殊处理下,采用 like语法
        if (filterField.getFieldProp() instanceof PictureProp)
        {
            // No % is added around the value, so like matches the whole stored text unless the
            // value itself contains wildcards.
            for (String name : realValueList)
            {
                joiner.add(String.format("(%s like '%s')", field, escapeText(name)));
            }
        }
        else if (filterField.getFieldProp() instanceof NoCodeDecimalProp)
        {
            // toNumber trims the value and prints the plain form, so " 1E+2 " becomes "100";
            // non-numeric text throws NumberFormatException.
            for (String name : realValueList)
            {
                joiner.add(String.format("(%s = %s)", field, toNumber(name)));
            }
        }
        else if (filterField.getFieldProp() instanceof NoCodeRefBillProp)
        {
            for (String name : realValueList)
            {
                // Reference values are record ids, compared without quotes against the field's id.
                joiner.add(String.format("(%s = %s)", field + ".id", toNumber(name)));
            }
        }
        else if (filterField.getFieldProp() instanceof NoCodeMulRefBillProp)
        {
            for (String name : realValueList)
            {
                joiner.add(String.format("(%s = %s)", field + ".id", toNumber(name)));
            }
        }
        else
        {
            for (String name : realValueList)
            {
                joiner.add(String.format("(%s = '%s')", field, escapeText(name)));
            }
        }

        return joiner.toString();

    }

    /**
     * Doubling each single quote keeps it inside the quoted literal; for example, it's becomes
     * it''s.
     */
    private static String escapeText(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    private static String toNumber(String value)
    {
        // Surrounding spaces are removed before parsing. A null input is returned as null, which
        // String.format prints as "null".
        return value == null ? null : new BigDecimal(value.trim()).toPlainString();
    }

}
