// Stand-in for the host platform: the base of field properties.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class FieldProp extends DynamicProperty implements IFieldHandle {
    private int features;

    public int getFeatures() {
        return features;
    }

    @Override
    public void setFeatures(int features) {
        this.features = features;
    }
}
