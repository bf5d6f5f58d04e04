package kd.bos.nocode.ext.metadata.entity.field;

import java.io.Serializable;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

/**
 * A count range, such as how many options or files a field takes. Min and max are kept as text.
 */
@DataEntityTypeAttribute(name = "NoCodeDataRangeField")
public class NoCodeDataRangeField implements Serializable {
    private static final long serialVersionUID = 1L;
    private String min;
    private String max;

    public NoCodeDataRangeField() {
    }

    public NoCodeDataRangeField(String min, String max) {
        this.min = min;
        this.max = max;
    }

    @SimplePropertyAttribute(name = "Min")
    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    @SimplePropertyAttribute(name = "Max")
    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
