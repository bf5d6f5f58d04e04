package kd.bos.nocode.ext.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Date helpers for filter conditions.
 */
public abstract class DateTimeUtils {

    private static final DateTimeFormatter LONG_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * True when the text is a date with its time, yyyy-MM-dd HH:mm:ss.
     */
    public static boolean isLongDate(String text) {
        if (text == null) {
            return false;
        }
        try {
            LocalDateTime.parse(text, LONG_DATE);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /**
     * The last second of the year (yyyy), month (yyyy-MM) or day (yyyy-MM-dd) that the text names,
     * told by its length, counted from the date.
     */
    public static LocalDateTime getMaxLocalDateTime(Date date, String text) {
        LocalDate day = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        if (text.length() <= "yyyy".length()) {
            day = day.withDayOfYear(day.lengthOfYear());
        } else if (text.length() <= "yyyy-MM".length()) {
            day = day.withDayOfMonth(day.lengthOfMonth());
        }
        return LocalDateTime.of(day, LocalTime.of(23, 59, 59));
    }
}
