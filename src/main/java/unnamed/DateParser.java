/*
 * Parses the gantt chart's date and duration text into millisecond values, and normalizes task
 * names so that differently spaced names match. Dates become whole UTC days times DAY and
 * durations become day or week counts times DAY, so the two can be added directly. null marks text
 * that is not understood.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Dates, durations and task names of the PlantUML gantt (s7). Dates are UTC epoch milliseconds at midnight. */
public final class DateParser {
    /**
     * Milliseconds in one day; every date and duration is a multiple of it.
     */
    public static final long DAY = 86400000L;
    private static final Pattern DATE = Pattern.compile("^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})$");
    private static final Pattern DURATION = Pattern.compile("^(\\d+)\\s*(day|days|week|weeks|d|w)?\\b.*$", Pattern.CASE_INSENSITIVE);

    private DateParser() {
    }

    /** "2024-01-05" or "2024/1/5" (an optional leading "the" and trailing text after a space are ignored), or null. */
    public static Long parseDate(String text) {
        String t = text.trim();
        // The match ignores case, so "The " is stripped too.
        if (t.regionMatches(true, 0, "the ", 0, 4)) {
            t = t.substring(4).trim();
        }
        int space = t.indexOf(' ');
        // Only the first space-separated word is kept. Leading spaces were already trimmed, so
        // space is never 0 here.
        if (space > 0) {
            t = t.substring(0, space);
        }
        Matcher m = DATE.matcher(t);
        if (!m.matches()) {
            return null;
        }
        try {
            // The result is the epoch day times DAY, so epoch day 10 gives 864,000,000. A month of
            // 13 or a day of 32 throws DateTimeException and yields null.
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).toEpochDay() * DAY;
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    /** "5 days", "2 weeks", "3" (days) as milliseconds, or null. */
    public static Long parseDuration(String text) {
        // The pattern matches a leading count with an optional unit and ignores any other trailing
        // text, so "4 sprints" reads as 4 days.
        Matcher m = DURATION.matcher(text.trim());
        if (!m.matches()) {
            return null;
        }
        long n = Long.parseLong(m.group(1));
        // With no unit the count is in days; any unit starting with w means weeks, so "2 w" gives
        // 2 * 7 * DAY = 1,209,600,000.
        String unit = m.group(2) != null ? m.group(2).toLowerCase(Locale.ROOT) : "d";
        return n * (unit.startsWith("w") ? 7 * DAY : DAY);
    }

    /** A task name as the parser keys it: trimmed, inner runs of blanks collapsed to one space. */
    public static String normalizeTaskName(String name) {
        // "  Design   phase " becomes "Design phase".
        return name.trim().replaceAll("\\s+", " ");
    }
}
