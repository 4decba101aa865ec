package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as dates.
 */
public final class DateFormatter {

    /**
     * The date part with the given separator: ("2024-05-01 10:00:00", '.') gives "2024.05.01".
     * A null time gives ""; a time that does not start with a date is returned as it is.
     */
    public static String format(String time, char separator) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy" + separator + "MM" + separator + "dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
