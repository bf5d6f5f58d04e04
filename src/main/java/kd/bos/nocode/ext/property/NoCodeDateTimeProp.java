package kd.bos.nocode.ext.property;

import kd.bos.entity.property.DateTimeProp;

/**
 * Runtime property of a no-code date: its format code, and for a date range the key of the other end and whether it is the start.
 */
public class NoCodeDateTimeProp extends DateTimeProp {
    private String formatType;
    private String relateDateTimeRange;
    private boolean startDateTimeRange;
    private String noCodeDefValue;

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public String getRelateDateTimeRange() {
        return relateDateTimeRange;
    }

    public void setRelateDateTimeRange(String relateDateTimeRange) {
        this.relateDateTimeRange = relateDateTimeRange;
    }

    public boolean isStartDateTimeRange() {
        return startDateTimeRange;
    }

    public void setStartDateTimeRange(boolean startDateTimeRange) {
        this.startDateTimeRange = startDateTimeRange;
    }

    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }
}
