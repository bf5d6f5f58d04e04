// Stand-in for the host platform: a date range field; its key is the start's, and it names the end's key and column.
package kd.bos.metadata.entity.commonfield;

import kd.bos.entity.property.DateTimeProp;

public class DateRangeField extends Field<DateTimeProp> {
    private String endDateFieldKey;
    private String endDateFieldName;

    @Override
    protected DateTimeProp createDynamicProperty() {
        return new DateTimeProp();
    }

    public String getStartDateFieldKey() {
        return getKey();
    }

    public String getEndDateFieldKey() {
        return endDateFieldKey;
    }

    public void setEndDateFieldKey(String endDateFieldKey) {
        this.endDateFieldKey = endDateFieldKey;
    }

    public String getEndDateFieldName() {
        return endDateFieldName;
    }

    public void setEndDateFieldName(String endDateFieldName) {
        this.endDateFieldName = endDateFieldName;
    }
}
