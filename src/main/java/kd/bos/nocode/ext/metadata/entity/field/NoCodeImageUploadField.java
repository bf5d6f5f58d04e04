/*
 * Metadata of a picture upload field. It uses the platform PictureProp as its runtime property,
 * not a no-code subclass.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.entity.property.PictureProp;
import kd.bos.metadata.entity.commonfield.Field;

/**
 * Holds uploaded pictures.
 */
@DataEntityTypeAttribute(name = "NoCodeImageUploadField")
public class NoCodeImageUploadField extends Field<PictureProp> {
    private static final long serialVersionUID = 1L;

    /**
     * Builds a new PictureProp on each call.
     */
    @Override
    protected PictureProp createDynamicProperty() {
        return new PictureProp();
    }
}
