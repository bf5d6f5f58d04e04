package kd.bos.nocode.ext.metadata;

import kd.bos.entity.BillEntityType;

/**
 * Runtime type of a no-code bill.
 */
public class NoCodeBillEntityType extends BillEntityType {
}
