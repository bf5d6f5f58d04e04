package kd.bos.nocode.ext.property;

import kd.bos.entity.property.FieldProp;

/**
 * Runtime property of a field that refers to one record of another bill.
 */
public class NoCodeRefBillProp extends FieldProp {
}
