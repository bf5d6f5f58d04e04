/*
 * Metadata of a number field, typed on the platform DecimalProp, while its factory returns the
 * no-code subtype.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.entity.property.DecimalProp;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.nocode.ext.property.NoCodeDecimalProp;

/**
 * A no-code number field.
 */
@DataEntityTypeAttribute(name = "NoCodeDecimalField")
public class NoCodeDecimalField extends Field<DecimalProp> {
    private static final long serialVersionUID = 1L;

    /**
     * NoCodeDecimalProp is returned where a DecimalProp is declared, which compiles only because
     * it is a DecimalProp subtype.
     */
    @Override
    protected DecimalProp createDynamicProperty() {
        return new NoCodeDecimalProp();
    }
}
