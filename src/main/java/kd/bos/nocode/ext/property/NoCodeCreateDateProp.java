package kd.bos.nocode.ext.property;

import kd.bos.entity.property.DateTimeProp;

/**
 * Runtime property of the no-code creation date.
 */
public class NoCodeCreateDateProp extends DateTimeProp {
}
