/*
 * Builds a not-like clause that also keeps rows whose field is null, empty or a single space. When
 * the joined value is missing, it produces a not-empty test instead.
 */
package kd.bos.nocode.ext.metadata.entity.filter.formula.processor;

import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.FilterBuilderUtils;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

import org.apache.commons.lang3.StringUtils;

/**
 * 不包含的算子的处理，字段+not like+字符串值
 * 
 *
 */
public class NotLikeProcessor implements NoCodeFilterMetadataProcessor
{

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType,
            List<FilterValue> valueList)
    {
        // A null or empty joined string takes the branch below, so an empty value list filters out
        // blank rows rather than matching every row.
        String valueStr = FilterBuilderUtils.valueList2String(valueList);

        // 值为空时按不为空处理
        if (StringUtils.isEmpty(valueStr)) {
            // This is the same three-part condition as IsNotNullProcessor's text branch, but it
            // applies here whatever the field type is.
            return String.format("(%s <> '' AND %s <> ' ' AND %s <> null)", fieldName, fieldName,
					fieldName);
		}

		// 空或者只有空格的也查一下
		return String.format("(%s not like '%s' OR (%s = null OR %s = '' OR %s = ' '))",
				fieldName, valueStr.replace("'", "''"), fieldName, fieldName, fieldName);
    }

}
