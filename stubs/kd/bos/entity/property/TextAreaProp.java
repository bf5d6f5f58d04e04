// Stand-in for the host platform: a multi-line text property.
package kd.bos.entity.property;

public class TextAreaProp extends TextProp {
}
