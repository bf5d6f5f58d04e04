package kd.bos.nocode.ext.property;

import kd.bos.entity.property.FieldProp;
import kd.bos.nocode.property.INoCodeGraphicDisplayProp;

/**
 * Runtime property of a no-code field that displays text and pictures.
 */
public class NoCodeGraphicDisplayProp extends FieldProp implements INoCodeGraphicDisplayProp {
}
