/*
 * Produces an is-empty test for one field and mirrors IsNotNullProcessor. Text-like types match
 * null, the empty string or a single space, joined with OR. The types in the JDBC list get only a
 * null test. Nothing from the compare type or value list is read.
 */
package kd.bos.nocode.ext.metadata.entity.filter.formula.processor;

import java.sql.Types;
import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

/**
 * 对空值的处理
 */
public class IsNullProcessor implements NoCodeFilterMetadataProcessor
{

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType,
            List<FilterValue> valueList)
    {
        // As in IsNotNullProcessor, numeric and date types only get the null test.
        int fieldType = filterField.getFieldType();
        //非数值类型，同时判断空字符串和空格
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
            // OR is used because any one form of emptiness is enough. For example, field name with
            // Types.VARCHAR gives "(name = null OR name = '' OR name = ' ')". A value of two
            // spaces is not matched.
            return String.format("(%s = null OR %s = '' OR %s = ' ')",
                    fieldName, fieldName, fieldName);
        }
        // Only numeric and date types reach this line, so comparing them with strings is avoided.
        return String.format("(%s = null)", fieldName);
    }
}
