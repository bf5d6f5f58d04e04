package kd.bos.nocode.ext.property;

import kd.bos.entity.property.TextProp;
import kd.bos.nocode.property.INoCodeRichTextProp;

/**
 * Runtime property of a no-code rich text field.
 */
public class NoCodeRichTextProp extends TextProp implements INoCodeRichTextProp {
}
