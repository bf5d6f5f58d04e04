package kd.bos.nocode.property;

/**
 * Marks the runtime property of a rich text field.
 */
public interface INoCodeRichTextProp {
}
