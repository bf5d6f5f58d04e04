package kd.bos.nocode.property;

/**
 * Marks the runtime property of a field that displays text and pictures.
 */
public interface INoCodeGraphicDisplayProp {
}
