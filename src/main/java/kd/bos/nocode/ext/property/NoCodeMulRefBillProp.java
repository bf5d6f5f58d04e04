package kd.bos.nocode.ext.property;

import kd.bos.entity.property.MulBasedataProp;

/**
 * Runtime property of a field that refers to several records of another bill.
 */
public class NoCodeMulRefBillProp extends MulBasedataProp {
}
