/*
 * Metadata of a text-and-picture display field. Its runtime property is a
 * NoCodeGraphicDisplayProp.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.metadata.entity.commonfield.Field;
import kd.bos.nocode.ext.property.NoCodeGraphicDisplayProp;

/**
 * Displays text and pictures.
 */
@DataEntityTypeAttribute(name = "NoCodeGraphicDisplayField")
public class NoCodeGraphicDisplayField extends Field<NoCodeGraphicDisplayProp> {
    private static final long serialVersionUID = 1L;

    /**
     * Builds a new NoCodeGraphicDisplayProp on each call.
     */
    @Override
    protected NoCodeGraphicDisplayProp createDynamicProperty() {
        return new NoCodeGraphicDisplayProp();
    }
}
