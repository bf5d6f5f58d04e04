// Stand-in for the host platform: a date property with its region type and display format.
package kd.bos.entity.property;

import java.text.SimpleDateFormat;

public class DateTimeProp extends FieldProp {
    private int regionType;
    private String displayFormatString;

    public int getRegionType() {
        return regionType;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }

    public String getDisplayFormatString() {
        return displayFormatString;
    }

    public void setDisplayFormatString(String displayFormatString) {
        this.displayFormatString = displayFormatString;
    }

    /**
     * The display format, yyyy-MM-dd when none is set.
     */
    public SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat(displayFormatString == null ? "yyyy-MM-dd" : displayFormatString);
    }
}
