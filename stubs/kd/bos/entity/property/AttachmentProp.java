// Stand-in for the host platform: a property holding attachments.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.mservice.svc.attach.IAttachmentProp;

public class AttachmentProp extends MulBasedataProp implements IAttachmentProp {

    public AttachmentProp(String name, DynamicObjectType itemType) {
        super(name, itemType);
    }
}
