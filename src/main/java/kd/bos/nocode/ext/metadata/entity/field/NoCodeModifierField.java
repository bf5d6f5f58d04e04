/*
 * Metadata of the last-modifier field. Its runtime property is a NoCodeModifierProp, mirroring the
 * creator field.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.nocode.ext.property.NoCodeModifierProp;

/**
 * The user who last modified a no-code record.
 */
@DataEntityTypeAttribute(name = "NoCodeModifierField")
public class NoCodeModifierField extends Field<NoCodeModifierProp> {
    private static final long serialVersionUID = 1L;

    /**
     * Builds a new NoCodeModifierProp on each call.
     */
    @Override
    protected NoCodeModifierProp createDynamicProperty() {
        return new NoCodeModifierProp();
    }
}
