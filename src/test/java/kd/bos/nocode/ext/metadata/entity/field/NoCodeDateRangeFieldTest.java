/*
 * Checks that NoCodeDateRangeField registers two NoCodeDateTimeProp columns: the start under its
 * own key and the end under r_end, each pointing at the other. Their default values are split from
 * a NoCodeRangeInputTextField. reg relies on registration order and reads the end column as
 * property index 1.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import static java.util.List.of;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.nocode.ext.property.NoCodeDateTimeProp;
import org.junit.jupiter.api.Test;

class NoCodeDateRangeFieldTest {
    static NoCodeDateTimeProp[] reg(NoCodeDateRangeField r, String format, String start, String end) {
        r.setFormatType(format);
        r.setEndDateFieldKey("r_end");
        r.setDateRangeDefValue(new NoCodeRangeInputTextField(start, end));
        var type = new DynamicObjectType("b");
        var b = (NoCodeDateTimeProp) r.registerProperty(type);
        return new NoCodeDateTimeProp[]{b, (NoCodeDateTimeProp) type.getProperties().get(1)};
    }

    @Test
    void timeRangeRegistersBothEnds() {
        var r = NoCodeTextFieldTest.f(new NoCodeDateRangeField(), "r");
        r.getName().setItem("en_US", "Term");
        r.setEndDateFieldName("fend");
        r.setMustInput(true);
        r.getFeatures().setValue(5);
        // Format "0" is date-time, so the start default "2024-01-05" becomes "2024-01-05
        // 00:00:00", while an end default that already has its time is kept.
        var p = reg(r, "0", "2024-01-05", "2024-01-06 10:00:00");
        var b = p[0];
        var e = p[1];
        String tag = "NoCodeDateRangeField";
        assertEquals(of("r_end", true, "2024-01-05 00:00:00", tag), of(b.getRelateDateTimeRange(), b.isStartDateTimeRange(), b.getNoCodeDefValue(), b.getCustomProperty("_FieldType_")));
        // The end column is aliased by the end field name, takes mustInput and features 5 from the
        // field, and is stored in the database. Its display name adds the same suffix to each
        // locale of the field name.
        assertEquals(of("r_end", "fend", "r", true, false, 5, "2024-01-06 10:00:00", tag),
                of(e.getName(), e.getAlias(), e.getRelateDateTimeRange(), e.isMustInput(), e.isDbIgnore(),
                        e.getFeatures(), e.getNoCodeDefValue(), e.getCustomProperty("_FieldType_")));
        assertEquals(Map.of("zh_CN", "r.结束", "en_US", "Term.结束"), e.getDisplayName());
        var ed = r.createEditor();
        assertEquals(of("timerange", 2, "0", false), of(ed.get("type"), ed.get("regiontype"), ed.get("formatType"), ed.get("fieldTypeChanged")));
    }

    @Test
    void dateRangeKeepsDayDefaults() {
        var r = NoCodeTextFieldTest.f(new NoCodeDateRangeField(), "r");
        // Format "1" keeps the day default and passes the unparseable end "bad" through unchanged.
        // In this setup, with no end field name and no mustInput, the end column comes out
        // db-ignored and not required.
        var p = reg(r, "1", "2024-01-05", "bad");
        assertEquals(of("2024-01-05", "bad", true, false, "daterange"), of(p[0].getNoCodeDefValue(), p[1].getNoCodeDefValue(), p[1].isDbIgnore(), p[1].isMustInput(), r.createEditor().get("type")));
        // Both ends share the format code, region type 1 and the pattern yyyy-MM-dd.
        for (var x : p) assertEquals(of("1", 1, "yyyy-MM-dd"), of(x.getFormatType(), x.getRegionType(), x.getDisplayFormatString()));
    }
}
