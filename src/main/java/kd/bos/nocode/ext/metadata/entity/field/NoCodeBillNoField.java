package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.metadata.entity.businessfield.BillNoField;

/**
 * The bill number of a no-code bill.
 */
@DataEntityTypeAttribute(name = "NoCodeBillNoField")
public class NoCodeBillNoField extends BillNoField {
    private static final long serialVersionUID = 1L;
}
