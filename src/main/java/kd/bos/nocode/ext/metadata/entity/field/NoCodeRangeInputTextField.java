package kd.bos.nocode.ext.metadata.entity.field;

import java.io.Serializable;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

/**
 * A pair of texts for the two ends of a range, such as its default values or its placeholders.
 */
@DataEntityTypeAttribute(name = "NoCodeRangeInputTextField")
public class NoCodeRangeInputTextField implements Serializable {
    private static final long serialVersionUID = 1L;
    private String start;
    private String end;

    public NoCodeRangeInputTextField() {
    }

    public NoCodeRangeInputTextField(String start, String end) {
        this.start = start;
        this.end = end;
    }

    @SimplePropertyAttribute(name = "Start")
    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    @SimplePropertyAttribute(name = "End")
    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
