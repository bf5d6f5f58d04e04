package kd.bos.nocode.ext.property;

import kd.bos.entity.property.DecimalProp;

/**
 * Runtime property of a no-code number field.
 */
public class NoCodeDecimalProp extends DecimalProp {
}
