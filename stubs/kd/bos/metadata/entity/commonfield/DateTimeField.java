// Stand-in for the host platform: a date field.
package kd.bos.metadata.entity.commonfield;

import kd.bos.entity.property.DateTimeProp;

public class DateTimeField extends Field<DateTimeProp> {

    @Override
    protected DateTimeProp createDynamicProperty() {
        return new DateTimeProp();
    }
}
