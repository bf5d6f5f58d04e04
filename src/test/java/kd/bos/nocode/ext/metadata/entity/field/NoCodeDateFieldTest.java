/*
 * Runs each format code through a new NoCodeDateField and checks the client editor type, the
 * server editor class "NoCode"+suffix and the registered property. Only code "1" gives region type
 * 1 and a date filter. The month, year and datetime codes give region type 0 and a text filter.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import static java.util.List.of;
import static org.junit.jupiter.api.Assertions.*;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.nocode.ext.property.NoCodeDateTimeProp;
import org.junit.jupiter.api.Test;

class NoCodeDateFieldTest {
    @Test
    void dateFormats() {
        String[][] cases = {{"1", "date", "DateEdit"}, {"2", "month", "YearMonthEdit"}, {"3", "year", "YearEdit"}, {"0", "datetime", "DateTimeEdit"}};
        for (String[] c : cases) {
            var d = NoCodeTextFieldTest.f(new NoCodeDateField(), "d");
            d.setFormatType(c[0]);
            d.setNoCodeDefValue("x");
            var e = d.createEditor();
            assertEquals(of(c[1], c[0]), of(e.get("type"), e.get("formatType")));
            assertEquals("NoCode" + c[2], d.createServerEditor().getClass().getSimpleName());
            var p = (NoCodeDateTimeProp) d.registerProperty(new DynamicObjectType("b"));
            boolean date = c[0].equals("1");
            assertEquals(of(c[0], "x", date ? 1 : 0, date ? "date" : "text"), of(p.getFormatType(), p.getNoCodeDefValue(), p.getRegionType(), d.getFilterControlType()));
        }
    }
}
