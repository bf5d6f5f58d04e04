/*
 * Emits an inequality filter that compares the field's id with the current request user's id; the
 * compare type and values play no part.
 */
package kd.bos.nocode.ext.metadata.entity.filter.wf.processor;

import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.entity.filter.FilterField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;

public class NotCurrentUserProcessor implements NoCodeFilterMetadataProcessor {

    @Override
    public String process(String fieldName, FilterField filterField, CompareType compareType, List<FilterValue> valueList) {
        long userId = RequestContext.get().getCurrUserId();
        // With field approver and user 7 the result is (approver.id <> 7).
        return String.format("(%s <> %s)", fieldName + ".id", userId);
    }
}
