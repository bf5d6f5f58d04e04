// Stand-in for the host platform: the base of validators of one field.
package kd.bos.entity.validate;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public abstract class SingleFieldValidator extends AbstractValidator {
    protected DynamicProperty vProperty;
    protected String fieldKey;
    protected String fieldName;
    protected IValueComparator valueComparetor;
}
