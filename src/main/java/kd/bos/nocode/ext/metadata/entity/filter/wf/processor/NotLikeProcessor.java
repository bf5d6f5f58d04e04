/*
 * Builds a not-like filter from the joined value list, and falls back to a pattern that matches
 * every value when the joined string is empty.
 */
package kd.bos.nocode.ext.metadata.entity.filter.wf.processor;

import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.FilterBuilderUtils;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

import org.apache.commons.lang3.StringUtils;

public class NotLikeProcessor implements NoCodeFilterMetadataProcessor {

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType, List<FilterValue> valueList) {
        String valueStr = FilterBuilderUtils.valueList2String(valueList);

        // 值为空时，按照匹配所有处理  B14.F7ISSELDEL NOT LIKE '%'
        if (StringUtils.isEmpty(valueStr)) {
            return String.format("(%s not like '%%')", fieldName);
        }

        return String.format("(%s not like '%s')", fieldName, valueStr.replace("'", "''"));
    }
}
