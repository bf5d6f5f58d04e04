/*
 * Checks that NoCodeAttachmentUploadField registers a NoCodeAttachmentProp whose item type takes
 * the field key as its name, the table name as its alias and the metadata's route key. The same
 * table name reaches the server editor, and the default value reaches the client editor.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import static java.util.List.of;
import static org.junit.jupiter.api.Assertions.*;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.metadata.entity.EntityMetadata;
import kd.bos.nocode.ext.form.field.NoCodeAttachmentEdit;
import kd.bos.nocode.ext.property.NoCodeAttachmentProp;
import org.junit.jupiter.api.Test;

class NoCodeAttachmentUploadFieldTest {
    @Test
    void attachmentTypeAndEditors() {
        var md = new EntityMetadata();
        md.setDBRouteKey("route1");
        var a = NoCodeTextFieldTest.f(new NoCodeAttachmentUploadField(), "att");
        md.addItem(a);
        // The table name is set after addItem, yet registration still sees it and the route key of
        // md.
        a.setTableName("t_att");
        a.setAttachmentDefValue("x");
        var p = (NoCodeAttachmentProp) a.registerProperty(new DynamicObjectType("b"));
        var it = p.getItemType();
        assertEquals(of("att", "t_att", false, "route1", "5", "x", "NoCodeAttachmentUploadField"), of(it.getName(), it.getAlias(), it.isDbIgnore(),
                it.getDBRouteKey(), p.getCompareGroupID(), p.getAttachmentDefValue(), p.getCustomProperty("_FieldType_")));
        assertEquals("t_att", ((NoCodeAttachmentEdit) a.createServerEditor()).getTableName());
        var e = a.createEditor();
        assertEquals(of("x", false), of(e.get("uploadDefValue"), e.get("fieldTypeChanged")));
        // A blank table name makes the item type ignored by the database and leaves the route key
        // empty.
        a.setTableName(" ");
        it = ((NoCodeAttachmentProp) a.createDynamicProperty()).getItemType();
        assertEquals(of(true, ""), of(it.isDbIgnore(), it.getDBRouteKey()));
    }
}
