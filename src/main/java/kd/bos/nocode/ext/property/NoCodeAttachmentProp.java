/*
 * Extends the platform attachment property with a default value text and a file count range, whose
 * min and max are kept as text. Both start null until set.
 */
package kd.bos.nocode.ext.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.property.AttachmentProp;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeDataRangeField;

/**
 * Runtime property of a no-code attachment field: its default value and how many files it takes.
 */
public class NoCodeAttachmentProp extends AttachmentProp {
    private String attachmentDefValue;
    private NoCodeDataRangeField dataRange;

    /**
     * Passes the name and the item type of the attachment rows straight to AttachmentProp.
     */
    public NoCodeAttachmentProp(String name, DynamicObjectType itemType) {
        super(name, itemType);
    }

    public String getAttachmentDefValue() {
        return attachmentDefValue;
    }

    public void setAttachmentDefValue(String attachmentDefValue) {
        this.attachmentDefValue = attachmentDefValue;
    }

    public NoCodeDataRangeField getDataRange() {
        return dataRange;
    }

    /**
     * Keeps the given range object itself, so later changes to its min or max show here.
     */
    public void setDataRange(NoCodeDataRangeField dataRange) {
        this.dataRange = dataRange;
    }
}
