// Stand-in for the host platform: a multi-line text field.
package kd.bos.metadata.entity.commonfield;

import kd.bos.entity.property.TextAreaProp;

public class TextAreaField extends Field<TextAreaProp> {

    @Override
    protected TextAreaProp createDynamicProperty() {
        return new TextAreaProp();
    }
}
