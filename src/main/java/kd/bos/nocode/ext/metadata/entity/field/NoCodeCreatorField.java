/*
 * Metadata of the creator field. Its runtime property is a NoCodeCreatorProp, so the field type
 * and its property class are tied together.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.nocode.ext.property.NoCodeCreatorProp;

/**
 * The user who created a no-code record.
 */
@DataEntityTypeAttribute(name = "NoCodeCreatorField")
public class NoCodeCreatorField extends Field<NoCodeCreatorProp> {
    private static final long serialVersionUID = 1L;

    /**
     * Builds a new NoCodeCreatorProp on each call.
     */
    @Override
    protected NoCodeCreatorProp createDynamicProperty() {
        return new NoCodeCreatorProp();
    }
}
