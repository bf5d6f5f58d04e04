package kd.bos.nocode.ext.metadata.entity.field;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.metadata.entity.commonfield.DateTimeField;

/**
 * When a no-code record was last modified.
 */
@DataEntityTypeAttribute(name = "NoCodeModifyDateField")
public class NoCodeModifyDateField extends DateTimeField {
    private static final long serialVersionUID = 1L;
}
