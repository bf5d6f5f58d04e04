package kd.bos.nocode.ext.property;

import kd.bos.entity.property.FieldProp;

/**
 * Runtime property of the user who created a record.
 */
public class NoCodeCreatorProp extends FieldProp {
}
