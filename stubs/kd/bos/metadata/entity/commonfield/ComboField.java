// Stand-in for the host platform: a combo field.
package kd.bos.metadata.entity.commonfield;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.property.ComboProp;

public class ComboField extends Field<ComboProp> {

    @Override
    protected ComboProp createDynamicProperty() {
        return new ComboProp();
    }

    public List<ComboItem> getItems() {
        return new ArrayList<>();
    }
}
