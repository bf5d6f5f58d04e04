/*
 * Metadata of a single-record reference field. Unlike the multi-record field, it keeps no bill id
 * of its own here.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.nocode.ext.property.NoCodeRefBillProp;

/**
 * Refers to one record of another bill.
 */
@DataEntityTypeAttribute(name = "NoCodeRefBillField")
public class NoCodeRefBillField extends Field<NoCodeRefBillProp> {
    private static final long serialVersionUID = 1L;

    /**
     * Builds a new NoCodeRefBillProp on each call.
     */
    @Override
    protected NoCodeRefBillProp createDynamicProperty() {
        return new NoCodeRefBillProp();
    }
}
