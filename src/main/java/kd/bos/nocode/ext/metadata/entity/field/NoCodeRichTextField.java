/*
 * Metadata of a rich text field. It inherits from TextField and only swaps in its own runtime
 * property.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.entity.property.TextProp;
import kd.bos.metadata.entity.commonfield.TextField;
import kd.bos.nocode.ext.property.NoCodeRichTextProp;

/**
 * A no-code rich text field.
 */
@DataEntityTypeAttribute(name = "NoCodeRichTextField")
public class NoCodeRichTextField extends TextField {
    private static final long serialVersionUID = 1L;

    /**
     * Declared as TextProp to match TextField, it returns a new NoCodeRichTextProp, a TextProp
     * subtype.
     */
    @Override
    protected TextProp createDynamicProperty() {
        return new NoCodeRichTextProp();
    }
}
