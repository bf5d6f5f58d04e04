/*
 * Builds a filter clause that matches rows whose user reference equals the user of the current
 * request; apart from fieldName, the arguments are not read.
 */
package kd.bos.nocode.ext.metadata.entity.filter.formula.processor;

import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

/**
 * 等于当前用户的处理器 这里假设当前字段的格式是用户选择器结构的物理字段
 * 
 *
 */
public class CurrentUserProcessor implements NoCodeFilterMetadataProcessor
{

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType,
            List<FilterValue> valueList)
    {
        long userId = RequestContext.get().getCurrUserId();

        // Appending ".id" compares the referenced record's id; for example, field creator and user
        // 100 give "(creator.id = 100)".
        return String.format("(%s = %s)", fieldName + ".id", userId);
    }
}
