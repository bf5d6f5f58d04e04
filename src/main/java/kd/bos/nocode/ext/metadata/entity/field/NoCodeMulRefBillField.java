/*
 * Metadata of a field that refers to several records of another bill. It keeps the id of that
 * bill, which is exposed as "BillEntityId", and builds a NoCodeMulRefBillProp as its property.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.nocode.ext.property.NoCodeMulRefBillProp;

/**
 * Refers to several records of another bill; billEntityId names that bill, with or without an "app," prefix.
 */
@DataEntityTypeAttribute(name = "NoCodeMulRefBillField")
public class NoCodeMulRefBillField extends Field<NoCodeMulRefBillProp> {
    private static final long serialVersionUID = 1L;
    private String billEntityId;

    @SimplePropertyAttribute(name = "BillEntityId")
    public String getBillEntityId() {
        return billEntityId;
    }

    /**
     * Stores the id as given; an "app," prefix is neither added nor removed here.
     */
    public void setBillEntityId(String billEntityId) {
        this.billEntityId = billEntityId;
    }

    /**
     * Builds a new NoCodeMulRefBillProp on each call.
     */
    @Override
    protected NoCodeMulRefBillProp createDynamicProperty() {
        return new NoCodeMulRefBillProp();
    }
}
