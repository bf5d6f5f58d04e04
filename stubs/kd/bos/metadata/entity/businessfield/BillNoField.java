// Stand-in for the host platform: the bill-number field.
package kd.bos.metadata.entity.businessfield;

import kd.bos.entity.property.BillNoProp;
import kd.bos.metadata.entity.commonfield.TextField;

public class BillNoField extends TextField {

    @Override
    protected BillNoProp createDynamicProperty() {
        return new BillNoProp();
    }
}
