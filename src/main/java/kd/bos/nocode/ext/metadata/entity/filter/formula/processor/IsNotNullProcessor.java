/*
 * Produces a not-empty test for one field, choosing its form from the field's JDBC type code.
 * Numeric and date/time types get only a null test, while every other type also excludes the empty
 * string and a single space. The compare type and value list are not used.
 */
package kd.bos.nocode.ext.metadata.entity.filter.formula.processor;

import java.sql.Types;
import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

/**
 * 不为空的处理器
 * 
 */
public class IsNotNullProcessor implements NoCodeFilterMetadataProcessor
{

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType,
            List<FilterValue> valueList)
    {
        // The code is compared against java.sql.Types constants; Types.VARCHAR, for example, is
        // not in the list, so it takes the three-part test.
        int fieldType = filterField.getFieldType();
        // 非数值、非日期类型 同时排除空字符串和空格
        if (!(fieldType == Types.BIT
                || fieldType == Types.BIGINT
                || fieldType == Types.DECIMAL
                || fieldType == Types.FLOAT
                || fieldType == Types.INTEGER
                || fieldType == Types.NUMERIC
                || fieldType == Types.REAL
                || fieldType == Types.SMALLINT
                || fieldType == Types.TINYINT
                || fieldType == Types.DATE
                || fieldType == Types.TIME
                || fieldType == Types.TIMESTAMP))
        {
            return String.format("(%s <> '' AND %s <> ' ' AND %s <> null)", fieldName, fieldName,
                    fieldName);
        }
        // Numbers and dates are never compared with '' or ' ', so the null check is the only
        // condition they get.
        return String.format("( %s <> null)", fieldName);
    }
}
