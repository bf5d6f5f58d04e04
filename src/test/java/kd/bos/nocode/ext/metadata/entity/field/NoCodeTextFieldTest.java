/*
 * Holds the shared helper f, used by the other field tests, that gives a field its id "id"+key,
 * key, column "f"+key and name. It checks that no-code fields register into one DynamicObjectType
 * in order, each tagged with its class name in _FieldType_. It also checks that a text field's
 * valid type picks its editors and password flag.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import static java.util.List.of;
import static org.junit.jupiter.api.Assertions.*;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.*;
import kd.bos.metadata.entity.EntityMetadata;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.nocode.ext.form.field.NoCodeTextEdit;
import kd.bos.nocode.ext.property.*;
import org.junit.jupiter.api.Test;

class NoCodeTextFieldTest {
    /**
     * Returns its argument, so calls can nest inside of(...) and keep the concrete field type.
     */
    static <F extends Field<?>> F f(F f, String key) {
        f.setId("id" + key); f.setKey(key); f.setFieldName("f" + key); f.setName(new LocaleString(key));
        return f;
    }

    @Test
    void fieldsBuildTheBillType() {
        var r = f(new NoCodeDateRangeField(), "r");
        r.setEndDateFieldKey("r_end");
        var ta = f(new NoCodeTextAreaField(), "ta");
        ta.setFieldTypeChanged(true);
        var cd = f(new NoCodeCreateDateField(), "cd");
        var md = new EntityMetadata();
        var type = new DynamicObjectType("bill1");
        for (Field<?> x : of(f(new NoCodeTextField(), "tel"), f(new NoCodeSelectItemField(), "sel"), f(new NoCodeDateField(), "d"), r,
                f(new NoCodeAttachmentUploadField(), "att"), ta, cd)) { md.addItem(x); x.registerProperty(type); }
        String n = "NoCodeTextField NoCodeSelectItemField NoCodeDateField NoCodeDateRangeField NoCodeDateRangeField "
                + "NoCodeAttachmentUploadField NoCodeTextAreaField NoCodeCreateDateField";
        // The range field contributes two columns, r then r_end, and both are tagged with its
        // class.
        assertEquals(of(n.split(" ")), type.getProperties().stream().map(x -> x.getCustomProperty("_FieldType_")).toList());
        assertEquals(of("tel", "sel", "d", "r", "r_end", "att", "ta", "cd"), type.getProperties().stream().map(DynamicProperty::getName).toList());
        var e = ta.createEditor();
        // The text area editor passes fieldTypeChanged through and defaults to three lines. The
        // create date editor has format "0" and no fieldTypeChanged key.
        assertEquals(of(true, 3), of(e.get("fieldTypeChanged"), e.get("defaultLines")));
        e = cd.createEditor();
        assertEquals(of("0", false), of(e.get("formatType"), e.containsKey("fieldTypeChanged")));
    }

    @Test
    void validTypesPickEditorAndProperty() {
        // Valid types match regardless of case, so "EMAIL" picks the email editor. idcard and url
        // keep their own client type but the plain text server editor, and PWD gives no client
        // type.
        String[][] cases = {{"phone", "telephone", "Telephone"}, {"EMAIL", "email", "Email"}, {"idcard", "idcard", "Text"}, {"url", "url", "Text"}, {"PWD", null, "Text"}};
        for (String[] c : cases) {
            var t = f(new NoCodeTextField(), "t");
            t.setTextValidType(c[0]);
            t.setSensitiveInfo(true);
            assertEquals(c[1], t.createEditor().get("type"));
            var edit = t.createServerEditor();
            assertEquals("NoCode" + c[2] + "Edit", edit.getClass().getSimpleName());
            // Every NoCodeTextEdit server editor carries the sensitive flag set on the field.
            if (edit instanceof NoCodeTextEdit te) assertTrue(te.isSensitiveInfo());
            var p = (NoCodeTextProp) t.createDynamicProperty();
            // The property keeps the valid type exactly as given, not lower-cased.
            assertEquals(of(c[0].equals("PWD"), c[0]), of(p.isPassword(), p.getTextValidType()));
        }
    }
}
