// Stand-in for the host platform: an attachment field, whose property holds attachment records of their own type.
package kd.bos.metadata.entity.commonfield;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.property.AttachmentProp;
import kd.bos.entity.property.MulBasedataProp;

public class AttachmentField extends Field<MulBasedataProp> {

    @Override
    protected MulBasedataProp createDynamicProperty() {
        return new AttachmentProp(getKey(), new DynamicObjectType(getKey()));
    }
}
