// Stand-in for the host platform: dates read and written strictly in the system time zone.
package kd.bos.service;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class InteTimeZone {
    private static final InteTimeZone SYSTEM = new InteTimeZone(TimeZone.getDefault());
    private final TimeZone timeZone;

    private InteTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public static InteTimeZone getSysTimeZone() {
        return SYSTEM;
    }

    /**
     * The whole text must match the format.
     */
    public Date parse(String text, SimpleDateFormat format) throws ParseException {
        format.setTimeZone(timeZone);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            throw new ParseException(text, position.getIndex());
        }
        return date;
    }

    public String format(Date date, SimpleDateFormat format) {
        format.setTimeZone(timeZone);
        return format.format(date);
    }
}
