/*
 * Checks how DateRangeProcessor turns two date strings into a range condition on a timestamp
 * field. The end date is widened to the last second of its period, and the display format decides
 * that period. A day ends at 23:59:59, a month on its last day (2024-02 gives 2024-02-29) and a
 * year on 31 December.
 */
package kd.bos.nocode.ext.metadata.entity.filter.processor;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Types;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.entity.filter.FilterField;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.exception.KDBizException;
import kd.bos.nocode.ext.metadata.entity.filter.CompareType;
import kd.bos.nocode.ext.metadata.entity.filter.NoCodeFilterMetadata;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;
import org.junit.jupiter.api.Test;

class DateRangeProcessorTest {
    /**
     * Index 0 of this group is the between comparison and index 1 the not-between one, as the
     * assertions show.
     */
    private static final List<CompareType> TYPES = NoCodeFilterMetadata.get().getCompareTypes("4");

    private static String run(String format, int type, String... dates) {
        DateTimeProp prop = new DateTimeProp();
        prop.setDisplayFormatString(format);
        List<FilterValue> values = Stream.of(dates).map(d -> new FilterValue("normal", d)).collect(Collectors.toList());
        return new DateRangeProcessor().process("f", new FilterField(prop, Types.TIMESTAMP), TYPES.get(type), values);
    }

    @Test
    void betweenTwoDays() {
        assertEquals("(f BQ '2024-01-01' AND f LQ '2024-01-31 23:59:59')", run(null, 0, "2024-01-01", "2024-01-31"));
    }

    @Test
    void rangeVariants() {
        // Not-between also matches rows with no date.
        assertEquals("(f LT '2024-01-01' OR f BT '2024-01-31 23:59:59') OR (f = null)", run(null, 1, "2024-01-01", "2024-01-31"));
        // An end value that already carries a time is kept as given.
        assertEquals("(f BQ '2024-01-01' AND f LQ '2024-01-31 08:00:00')", run(null, 0, "2024-01-01", "2024-01-31 08:00:00"));
        assertEquals("(f BQ '2024-01' AND f LQ '2024-02-29 23:59:59')", run("yyyy-MM", 0, "2024-01", "2024-02"));
        assertEquals("(f BQ '2023' AND f LQ '2024-12-31 23:59:59')", run("yyyy", 0, "2023", "2024"));
        // A single date yields no condition, and an unparseable one raises KDBizException.
        assertEquals("", run(null, 0, "2024-01-01"));
        assertThrows(KDBizException.class, () -> run(null, 0, "2024-01-01", "soon"));
    }
}
