package kd.bos.nocode.ext.metadata.entity.filter;

import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

/**
 * Turns one comparison on a field into filter text; "" adds no condition.
 */
public interface NoCodeFilterMetadataProcessor {
    String process(String fieldName, FilterField filterField, CompareType compareType, List<FilterValue> valueList);
}
