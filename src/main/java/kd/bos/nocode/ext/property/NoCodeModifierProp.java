package kd.bos.nocode.ext.property;

import kd.bos.entity.property.FieldProp;

/**
 * Runtime property of the user who last modified a record.
 */
public class NoCodeModifierProp extends FieldProp {
}
