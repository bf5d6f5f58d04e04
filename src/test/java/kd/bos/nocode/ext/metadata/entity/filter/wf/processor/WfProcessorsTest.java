/*
 * Checks the workflow filter processors, which build conditions on ${...} variable expressions and
 * take their shape from the CompareType's workflow field type instead of a FilterField.
 */
package kd.bos.nocode.ext.metadata.entity.filter.wf.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import kd.bos.context.RequestContext;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;
import org.junit.jupiter.api.Test;

class WfProcessorsTest {
    private static String run(NoCodeFilterMetadataProcessor p, String field, String wfType, String... values) {
        CompareType type = new CompareType();
        type.setWfFieldType(wfType);
        // No FilterField is passed, so only the wfFieldType set here steers the output.
        return p.process(field, null, type, Arrays.stream(values).map(v -> new FilterValue("normal", v)).toList());
    }

    @Test
    void refBillNullTestUsesItsId() {
        // For refbill and User types the null test moves to the id variable by inserting _id
        // before the closing brace.
        assertEquals("(${proc.cust_id} = null)", run(new IsNullProcessor(), "${proc.cust}", "refbill"));
    }

    @Test
    void nullTestsByWfFieldType() {
        assertEquals("(${proc.cust} = null)", run(new IsNullProcessor(), "${proc.cust}", "text"));
        assertEquals("(${model.boss_id} <> null)", run(new IsNotNullProcessor(), "${model.boss}", "User"));
        // A null field type falls back to the plain variable.
        assertEquals("(${model.name} <> null)", run(new IsNotNullProcessor(), "${model.name}", null));
    }

    @Test
    void likeAndCurrentUser() {
        assertEquals("(${model.t} like 'a,b')", run(new LikeProcessor(), "${model.t}", "text", "a", "b"));
        // With no values, like becomes the blank test on the variable and not-like becomes not
        // like '%'; neither adds a blank test when values are given.
        assertEquals("(${model.t} = null OR ${model.t} = '' OR ${model.t} = ' ')", run(new LikeProcessor(), "${model.t}", "text"));
        assertEquals("(${model.t} like 'O''Neil')", run(new LikeProcessor(), "${model.t}", "text", "O'Neil"));
        assertEquals("(${model.t} not like 'O''Neil')", run(new NotLikeProcessor(), "${model.t}", "text", "O'Neil"));
        assertEquals("(${model.t} not like '%')", run(new NotLikeProcessor(), "${model.t}", "text"));
        // Current-user conditions read the user id from RequestContext and append .id outside the
        // braces.
        RequestContext.get().setCurrUserId(60606L);
        assertEquals("(${proc.u}.id = 60606)", run(new CurrentUserProcessor(), "${proc.u}", "user"));
        assertEquals("(${proc.u}.id <> 60606)", run(new NotCurrentUserProcessor(), "${proc.u}", "user"));
    }
}
