/*
 * Emits an is-null filter for the field, first rewriting reference-bill placeholders to their id
 * form.
 */
package kd.bos.nocode.ext.metadata.entity.filter.wf.processor;

import java.util.List;

import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;
import kd.bos.nocode.ext.util.WfFieldTypeUtils;

public class IsNullProcessor implements NoCodeFilterMetadataProcessor {

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType, List<FilterValue> valueList) {
        if (WfFieldTypeUtils.isRefBill(compareType.getWfFieldType())) {
            // Every ${proc...} or ${model...} placeholder is rewritten, so ${proc.owner} becomes
            // ${proc.owner_id}, because the lazy match ends at the first closing brace.
            fieldName = fieldName.replaceAll("(\\$\\{(proc|model)\\..+?)(\\})", "$1_id$3");
        }
        return String.format("(%s = null)", fieldName);
    }
}
