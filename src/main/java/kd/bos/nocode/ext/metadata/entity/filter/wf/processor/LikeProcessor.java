/*
 * Builds a like filter from the joined value list, or an emptiness test when no values are given.
 */
package kd.bos.nocode.ext.metadata.entity.filter.wf.processor;

import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.FilterBuilderUtils;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

import org.apache.commons.collections4.CollectionUtils;

public class LikeProcessor implements NoCodeFilterMetadataProcessor {

    public static final String OP_FORMAT = "(%s like '%s')";

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType, List<FilterValue> valueList) {
        // The joined string is computed before the emptiness check but is only used when the list
        // has entries.
        String valueStr = FilterBuilderUtils.valueList2String(valueList);

        // 值为空时，匹配空值、空串或单个空格
        if (CollectionUtils.isEmpty(valueList)) {
            return String.format("(%s = null OR %s = '' OR %s = ' ')", fieldName, fieldName, fieldName);
        }

        // Single quotes are doubled; no wildcards are added here, so any pattern characters come
        // from the joined value string.
        return String.format(OP_FORMAT, fieldName, valueStr.replace("'", "''"));
    }
}
