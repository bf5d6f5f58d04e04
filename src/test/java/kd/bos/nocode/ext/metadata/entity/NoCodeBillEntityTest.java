/*
 * Builds a runtime type j2billB in EntityMetadataCache and checks
 * NoCodeBillEntity.addRefPropTypes. For the entity's multi-reference fields it adds only the name
 * column of the referred bill to the set already in the map. The picture, location, rich text,
 * graphic, attachment, bill number and entry-only decimal columns are not added.
 */
package kd.bos.nocode.ext.metadata.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import kd.bos.dataentity.metadata.dynamicobject.*;
import kd.bos.entity.*;
import kd.bos.entity.property.*;
import kd.bos.nocode.ext.metadata.NoCodeBillEntityType;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeBillNoField;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeMulRefBillField;
import kd.bos.nocode.ext.property.*;
import org.junit.jupiter.api.Test;

class NoCodeBillEntityTest {
    @Test
    void refColumnsOfMulRefBill() {
        var b = new MainEntityType();
        b.setName("j2billB");
        var entry = new EntryType("ent");
        var qty = new DecimalProp();
        entry.addProperty(qty);
        b.getProperties().add(qty);
        DynamicProperty[] ps = {new TextProp(), new PictureProp(), new GeoPointProp(), new NoCodeRichTextProp(), new NoCodeGraphicDisplayProp(),
                new AttachmentProp("att", new DynamicObjectType("att")), qty};
        String[] names = {"name", "pic", "geo", "rich", "gd", "att", "qty"};
        for (int i = 0; i < 7; i++) {
            ps[i].setName(names[i]);
            if (i < 6) b.addProperty(ps[i]);
        }
        var billNo = new NoCodeBillNoField();
        billNo.setKey("billno");
        billNo.registerProperty(b);
        EntityMetadataCache.put(b);
        var bill = new NoCodeBillEntity();
        // The prefixed and plain ids both resolve to j2billB, so "name" is added once; the null id
        // adds no key.
        for (String id : new String[]{"app1,j2billB", "j2billB", null}) {
            var f = new NoCodeMulRefBillField();
            f.setBillEntityId(id);
            bill.getEntityMetadata().addItem(f);
        }
        Map<String, Set<String>> map = new HashMap<>(Map.of("j2billB", new HashSet<>(Set.of("old"))));
        bill.addRefPropTypes(map);
        // The map is changed in place and the existing "old" entry stays.
        assertEquals(Map.of("j2billB", Set.of("old", "name")), map);
        // createDataEntityType yields the no-code runtime type.
        assertInstanceOf(NoCodeBillEntityType.class, bill.createDataEntityType());
    }
}
