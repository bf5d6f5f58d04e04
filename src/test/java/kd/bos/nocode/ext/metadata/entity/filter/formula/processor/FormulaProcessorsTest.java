/*
 * Checks how formula filter processors turn a field name, its property and SQL column type, and a
 * list of filter values into a filter expression. The property class picks the shape, such as f.id
 * for reference fields and like for pictures. The value kind also matters: "normal" gives quoted
 * literals with single quotes doubled, "empty" adds the blank test and "all" drops the filter.
 */
package kd.bos.nocode.ext.metadata.entity.filter.formula.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Types;
import java.util.Arrays;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.filter.FilterField;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.PictureProp;
import kd.bos.entity.property.TextProp;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadataProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;
import kd.bos.nocode.ext.property.*;
import org.junit.jupiter.api.Test;

class FormulaProcessorsTest {
    /**
     * A text field counts as empty when it is null, an empty string or a single space.
     */
    private static final String BLANK = "(f = null OR f = '' OR f = ' ')";
    private static final String NOT_BLANK = "(f <> '' AND f <> ' ' AND f <> null)";

    /**
     * Passes no CompareType, so results depend on property and column type alone.
     */
    private static String run(NoCodeFilterMetadataProcessor p, DynamicProperty prop, int type, FilterValue... values) {
        return p.process("f", new FilterField(prop, type), null, Arrays.asList(values));
    }

    private static FilterValue v(String type, String value) {
        return new FilterValue(type, value);
    }

    private static String eq(DynamicProperty prop, FilterValue... values) {
        return run(new EnumEqProcessor(), prop, Types.VARCHAR, values);
    }

    @Test
    void enumEqOnTextField() {
        // Each value becomes its own parenthesised equality, and these are joined by OR.
        assertEquals("((f = 'O''Neil') OR (f = 'Bob'))", eq(new NoCodeTextProp(), v("normal", "O'Neil"), v("normal", "Bob")));
    }

    @Test
    void enumEqByPropertyAndValueKind() {
        // Decimal values are trimmed and normalised before use, so " 1E+3 " becomes 1000 without
        // quotes.
        assertEquals("((f = 1000))", eq(new NoCodeDecimalProp(), v("normal", " 1E+3 ")));
        assertEquals("((f.id = 12))", eq(new NoCodeRefBillProp(), v("normal", "12")));
        assertEquals("((f.id = 7) OR (f.id = 8))", eq(new NoCodeMulRefBillProp(), v("normal", "7"), v("normal", "8")));
        assertEquals("((f like 'a''b'))", eq(new PictureProp(), v("normal", "a'b")));
        assertEquals("", eq(new TextProp(), v("all", null), v("empty", null), v("normal", "x")));
        assertEquals("(" + BLANK + " OR (f = 'x'))", eq(new TextProp(), v("empty", null), v("normal", "x")));
        assertEquals("(" + BLANK + ")", eq(new TextProp(), v("empty", null)));
        // With no values a text field gets the bare blank test and a decimal field gets a plain
        // null comparison.
        assertEquals(BLANK, eq(new TextProp()));
        assertEquals("(f = null)", eq(new DecimalProp()));
    }

    @Test
    void likeAndNotLike() {
        // Like joins all values into one comma-separated pattern rather than one clause per value.
        assertEquals("(f like 'a''b,c')", run(new LikeProcessor(), new TextProp(), Types.VARCHAR, v("normal", "a'b"), v("normal", "c")));
        assertEquals("(f like 'x')", run(new LikeProcessor(), new PictureProp(), Types.VARCHAR, v("normal", "x")));
        assertEquals(BLANK, run(new LikeProcessor(), new TextProp(), Types.VARCHAR));
        // Not-like also keeps blank rows, so empty fields still match the negated condition.
        assertEquals("(f not like 'O''Neil' OR " + BLANK + ")", run(new NotLikeProcessor(), new TextProp(), Types.VARCHAR, v("normal", "O'Neil")));
        assertEquals(NOT_BLANK, run(new NotLikeProcessor(), new TextProp(), Types.VARCHAR));
    }

    @Test
    void nullTestsByColumnType() {
        TextProp p = new TextProp();
        // Null tests follow the column type: decimal and timestamp columns compare with null only,
        // while varchar uses the blank test.
        assertEquals("(f = null)", run(new IsNullProcessor(), p, Types.DECIMAL));
        assertEquals("(f = null)", run(new IsNullProcessor(), p, Types.TIMESTAMP));
        assertEquals(BLANK, run(new IsNullProcessor(), p, Types.VARCHAR));
        assertEquals("( f <> null)", run(new IsNotNullProcessor(), p, Types.DATE));
        assertEquals(NOT_BLANK, run(new IsNotNullProcessor(), p, Types.VARCHAR));
    }

    @Test
    void currentUser() {
        // The current-user processors read the user id from RequestContext, so it must be set
        // before they run.
        RequestContext.get().setCurrUserId(40417L);
        assertEquals("(f.id = 40417)", run(new CurrentUserProcessor(), new NoCodeCreatorProp(), Types.BIGINT));
        assertEquals("(f.id <> 40417)", run(new NotCurrentUserProcessor(), new NoCodeModifierProp(), Types.BIGINT));
    }
}
