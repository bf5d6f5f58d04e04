/*
 * Builds selection fields with the options "A,1" and "B" and checks both property shapes. Type 1
 * registers a NoCodeMulComboProp with a count range of 0 to 3 and a mulcombo editor. Type 0
 * registers a NoCodeComboProp that carries the no-code default.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import static java.util.List.of;
import static org.junit.jupiter.api.Assertions.*;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.nocode.ext.form.field.*;
import kd.bos.nocode.ext.property.*;
import org.junit.jupiter.api.Test;

class NoCodeSelectItemFieldTest {
    static NoCodeSelectItemField select(int type) {
        var s = NoCodeTextFieldTest.f(new NoCodeSelectItemField(), "s");
        s.setSelectItemType(type);
        for (String o : new String[]{"A,1", "B"}) {
            var i = new SelectItem();
            i.setLabel(new LocaleString(o));
            i.setValue(o);
            i.setBgc(o + "c");
            s.getCustomContent().getOps().add(i);
        }
        return s;
    }

    @Test
    void multiAndSingleSelect() {
        var m = select(1);
        var mp = (NoCodeMulComboProp) m.registerProperty(new DynamicObjectType("b"));
        var it = mp.getComboItems();
        // The ASCII comma in "A,1" comes back as a full-width comma in both the name and the value
        // of the combo item. The background colour "A,1c" is kept unchanged as the image key.
        assertEquals(of(0, 3, "NoCodeSelectItemField", "A，1", "A,1c", "A，1", "B"),
                of(mp.getMinCount(), mp.getMaxCount(), mp.getCustomProperty("_FieldType_"), it.get(0).getName().getLocaleValue(), it.get(0).getImageKey(), it.get(0).getValue(), it.get(1).getValue()));
        var e = m.createEditor();
        assertEquals(of("mulcombo", false), of(e.get("type"), e.get("fieldTypeChanged")));
        assertInstanceOf(NoCodeMulComboEdit.class, m.createServerEditor());

        var s = select(0);
        s.setNoCodeDefValue("B");
        var sp = (NoCodeComboProp) s.registerProperty(new DynamicObjectType("b"));
        // The single-select editor has no type key at all.
        assertEquals(of("B", 2, false), of(sp.getNoCodeDefValue(), sp.getComboItems().size(), s.createEditor().containsKey("type")));
        assertInstanceOf(NoCodeComboEdit.class, s.createServerEditor());
        var ci = s.getItems();
        // getItems numbers the options by seq from 0 in list order and applies the same comma
        // replacement to caption and value.
        assertEquals(of("A，1", "A，1", "A,1c", 0, 1), of(ci.get(0).getCaption().getLocaleValue(), ci.get(0).getValue(), ci.get(0).getImageKey(), ci.get(0).getSeq(), ci.get(1).getSeq()));
    }
}
