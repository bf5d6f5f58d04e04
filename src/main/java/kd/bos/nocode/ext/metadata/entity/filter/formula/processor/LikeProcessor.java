/*
 * Builds a like clause from the joined filter values, with single quotes escaped, and falls back
 * to an is-empty test when no values are given.
 */
package kd.bos.nocode.ext.metadata.entity.filter.formula.processor;

import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.entity.property.PictureProp;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.FilterBuilderUtils;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

import org.apache.commons.collections4.CollectionUtils;

public class LikeProcessor implements NoCodeFilterMetadataProcessor
{

	/**
	 * The value goes between the quotes as given, so wildcards come only from the value string
	 * itself.
	 */
	public static final String OP_FORMAT = "(%s like '%s')";

	@Override
	public String process(String fieldName, FilterField filterField, CompareType compareType,
			List<FilterValue> valueList)
	{
		// 空或者只有空格的也查一下
		if (CollectionUtils.isEmpty(valueList)) {
			return String.format("(%s = null OR %s = '' OR %s = ' ')",
					fieldName, fieldName, fieldName);
		}
		// FilterBuilderUtils.valueList2String decides how the values are joined. A null result is
		// kept and is printed as "null" in the clause.
		String valueStr = FilterBuilderUtils.valueList2String(valueList);
		if (valueStr != null)
		{
			// Quotes are doubled so the value stays a single literal; for example, a'b becomes
			// a''b.
			valueStr = valueStr.replace("'", "''");
		}
		if (filterField.getFieldProp() instanceof PictureProp)
		{
			return String.format(OP_FORMAT, fieldName, valueStr);
		}
		return String.format(OP_FORMAT, fieldName, valueStr);
	}
}
