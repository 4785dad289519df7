/*
 * Holds shared SimpleDateFormat patterns and turns a message time into a short label. formatTime
 * parses through DEFAULT_FORMAT while holding that shared instance's lock. It then picks a pattern
 * by comparing the year and day of year with now, and formats with a fresh SimpleDateFormat so
 * that step shares nothing.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Shared date formats: timeFormat "HH:mm:ss" (the status lines' time); confine each use to one thread. */
public final class DateFormats {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    private DateFormats() {
    }

    /** The message time format ("yyyy-MM-dd HH:mm:ss", as the server sends it; added by screens). */
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /** The date-and-time format of feedback and task rows ("yyyy-MM-dd HH:mm"; added by screens). */
    public static final SimpleDateFormat DEFAULT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * A message's time as its actions row shows it: "HH:mm" today, "MM-dd HH:mm" on another day of
     * this year, else "yyyy-MM-dd HH:mm"; {@code time} is the server's "yyyy-MM-dd HH:mm:ss" text or
     * epoch milliseconds; "" when it is missing or unreadable (added by screens).
     */
    public static String formatTime(Object time) {
        java.util.Date date;
        try {
            // A Number is taken as epoch milliseconds; any other non-null value is parsed from its
            // toString text.
            if (time instanceof Number) {
                date = new java.util.Date(((Number) time).longValue());
            } else if (time != null && !time.toString().isEmpty()) {
                // The lock keeps concurrent formatTime calls from parsing with the shared instance
                // at the same time. Other users of DEFAULT_FORMAT are covered only if they take
                // the same lock.
                synchronized (DEFAULT_FORMAT) {
                    date = DEFAULT_FORMAT.parse(time.toString());
                }
            } else {
                return "";
            }
        } catch (java.text.ParseException e) {
            return "";
        }
        // Both Calendars use the default time zone, so "today" means the device's local day.
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTime(date);
        String pattern;
        // The year is compared first, so the same day of year in another year still gets the full
        // date.
        if (at.get(java.util.Calendar.YEAR) != now.get(java.util.Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (at.get(java.util.Calendar.DAY_OF_YEAR) != now.get(java.util.Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
