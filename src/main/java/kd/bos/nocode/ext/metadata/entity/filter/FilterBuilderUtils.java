package kd.bos.nocode.ext.metadata.entity.filter;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

/**
 * Helpers for building filter text.
 */
public class FilterBuilderUtils {

    private FilterBuilderUtils() {
    }

    /**
     * The values' text joined with ","; "" for no values.
     */
    public static String valueList2String(List<FilterValue> valueList) {
        if (valueList == null) {
            return "";
        }
        return valueList.stream().map(value -> Objects.toString(value.getFieldValue(), ""))
                .collect(Collectors.joining(","));
    }
}
