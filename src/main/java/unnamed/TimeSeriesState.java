/*
 * Turns gantt text into GanttModel's title, sections, links and diagnostics one line at a time,
 * keeping state between calls: the open section, the last task, an id map and a counter for
 * generated ids. line() dispatches on the first word; other lines with a colon become tasks, timed
 * through startOf, endOf, parseDate and skipExcluded. Settings affect only later lines, so
 * dateFormat and excludes must precede their tasks. Problems become ERROR diagnostics and parsing
 * continues.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parse state of a Mermaid gantt ({@link TimeSeriesDiagram}): one statement at a time
 * ({@link #accept}) into the sections and tasks of {@link GanttModel}, whose snapshot is the time
 * IR. Settings: title, dateFormat (dayjs tokens YYYY YY MM M DD D HH H mm m ss s SSS, X, x),
 * axisFormat, tickInterval, weekday, excludes (weekends, weekday names, dates), includes,
 * inclusiveEndDates, todayMarker/topAxis/displayMode/acc* (accepted). Tasks:
 * "Label : [tags,] [id,] [start,] end-or-duration" with tags done/active/crit/milestone/vert,
 * start a date or "after id [id...]", end a date, "until id" or a duration (ms s m h d w M y).
 * A task without a start follows the previous task. Day durations skip excluded days. Times are
 * epoch milliseconds (UTC). "click id href "url"" links a task.
 */
public class TimeSeriesState extends GanttModel {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /**
     * The whole text must be a number, optionally with a fraction, then a case-sensitive unit, so
     * m is minutes and M months; "2.5d" gives 2.5 and d, while "2 days" does not match.
     */
    private static final Pattern DURATION = Pattern.compile("^(\\d+(?:\\.\\d+)?)\\s*(ms|s|m|h|d|w|M|y)$");
    /**
     * Applied with find(), so only its start is anchored: "t1 href "u" extra" links t1 to u and
     * ignores the tail.
     */
    private static final Pattern CLICK_HREF = Pattern.compile("^(\\S+)\\s+href\\s+\"([^\"]*)\"");

    public String dateFormat = "YYYY-MM-DD";
    public boolean inclusiveEndDates;
    public boolean excludeWeekends;
    public final Set<DayOfWeek> excludedDays = new LinkedHashSet<>();
    public final Set<Long> excludedDates = new LinkedHashSet<>();
    public final Set<Long> includedDates = new LinkedHashSet<>();
    /**
     * A later task with the same id replaces the earlier one here, so after and until refer to the
     * most recent.
     */
    private final Map<String, Task> byId = new HashMap<>();
    private GanttSection section;
    /**
     * The most recently added task in any section; a task without its own start begins at its end.
     */
    private Task last;
    private int autoId;

    public TimeSeriesState() {
    }

    /** Reads one statement (its tokens). */
    public final void accept(List tokens) {
        line(DiagramBackendRef.joinText(tokens));
    }

    /** Reads one statement's text. */
    public final void line(String text) {
        String t = text.trim();
        if (t.isEmpty() || t.startsWith("%%")) {
            return;
        }
        String keyword = firstWord(t);
        String rest = t.substring(keyword.length()).trim();
        switch (keyword) {
            case "gantt":
                return;
            case "title":
                this.title = rest;
                return;
            case "dateFormat":
                this.dateFormat = rest;
                return;
            case "axisFormat":
                this.axisFormat = rest;
                return;
            case "tickInterval":
                this.tickInterval = rest;
                return;
            case "weekday":
                this.weekday = rest.toLowerCase(Locale.ROOT);
                return;
            case "excludes":
                readDays(rest, true);
                return;
            case "includes":
                readDays(rest, false);
                return;
            case "inclusiveEndDates":
                this.inclusiveEndDates = true;
                return;
            case "todayMarker":
            case "topAxis":
            case "displayMode":
            case "accTitle":
            case "accTitle:":
            case "accDescr":
            case "accDescr:":
                return;
            case "section":
                // Each section statement opens a new section, even with a repeated name; following
                // tasks go into the newest one.
                this.section = new GanttSection();
                this.section.name = rest;
                this.sections.add(this.section);
                return;
            case "click":
                click(rest);
                return;
            default:
                break;
        }
        // Catches forms whose first word is not an exact keyword, such as "accTitle:Plan" without
        // a space.
        if (t.startsWith("accTitle") || t.startsWith("accDescr")) {
            return;
        }
        // The first colon splits label from data, so a label cannot contain a colon while the data
        // can; "Design : d1, after a1, 3d" gives label "Design" and data "d1, after a1, 3d".
        int colon = t.indexOf(':');
        if (colon < 0) {
            error("Unrecognised gantt statement: " + t, "GANTT-E001");
            return;
        }
        task(t.substring(0, colon).trim(), t.substring(colon + 1).trim());
    }

    private void task(String label, String data) {
        List<String> parts = new ArrayList<>();
        for (String p : data.split(",")) {
            parts.add(p.trim());
        }
        Set<String> tags = new LinkedHashSet<>();
        // Only leading tags are taken; a tag after another part is read as a positional part.
        while (!parts.isEmpty() && isTag(parts.get(0))) {
            tags.add(parts.remove(0));
        }
        String id = null;
        String start = null;
        String end = null;
        // Parts are positional: one is the end, two are start and end, three or more are id, start
        // and end with extras ignored. Empty data yields one empty part, so the task ends where it
        // starts.
        if (parts.size() == 1) {
            end = parts.get(0);
        } else if (parts.size() == 2) {
            start = parts.get(0);
            end = parts.get(1);
        } else if (parts.size() >= 3) {
            id = parts.get(0);
            start = parts.get(1);
            end = parts.get(2);
        }
        String taskId = id != null && !id.isEmpty() ? id : "task" + (++this.autoId);
        List<String> depends = new ArrayList<>();
        Long s = start != null ? startOf(start, depends) : null;
        if (s == null) {
            // An absent or unusable start falls back to the previous task's end, or to today's UTC
            // midnight for the first task.
            s = this.last != null ? this.last.endMs : today();
        }
        Long e = end != null && !end.isEmpty() ? endOf(end, s) : null;
        // A task's link comes from a later click statement: the snapshot reads it from links.
        Task task = new Task(label, taskId, s, e != null ? e : s, tags, depends, null);
        // Tasks before any section statement go into one unnamed section, created on first need
        // and reused afterwards.
        if (this.section == null) {
            this.section = new GanttSection();
            this.section.name = "";
            this.sections.add(this.section);
        }
        this.section.tasks.add(task);
        this.byId.put(taskId, task);
        this.last = task;
    }

    private Long startOf(String text, List<String> depends) {
        if (text.startsWith("after ")) {
            Long latest = null;
            // Reads space-separated ids after "after "; the start is the latest end among known
            // ones, so ends on day 10 and day 12 give day 12. Unknown ids get a diagnostic and
            // stay out of depends; none known gives null.
            for (String ref : text.substring(6).trim().split("\\s+")) {
                Task other = this.byId.get(ref);
                if (other == null) {
                    error("Unknown task " + ref + " in \"after\"", "GANTT-E002");
                    continue;
                }
                depends.add(ref);
                latest = latest == null ? other.endMs : Math.max(latest, other.endMs);
            }
            return latest;
        }
        Long date = parseDate(text);
        if (date == null) {
            error("Invalid start \"" + text + "\" for format " + this.dateFormat, "GANTT-E003");
        }
        return date;
    }

    private Long endOf(String text, long start) {
        if (text.startsWith("until ")) {
            Task other = this.byId.get(text.substring(6).trim());
            if (other == null) {
                error("Unknown task in \"" + text + "\"", "GANTT-E002");
                return null;
            }
            return other.startMs;
        }
        Matcher m = DURATION.matcher(text);
        if (m.matches()) {
            // Units up to h keep fractions in double arithmetic and truncate to whole
            // milliseconds; M and y truncate n to whole units; d and w become milliseconds, so
            // "1.5d" is 129600000 ms before excluded days are added.
            double n = Double.parseDouble(m.group(1));
            String unit = m.group(2);
            switch (unit) {
                case "ms":
                    return start + (long) n;
                case "s":
                    return start + (long) (n * SECOND);
                case "m":
                    return start + (long) (n * MINUTE);
                case "h":
                    return start + (long) (n * HOUR);
                case "M":
                    // Uses only the whole seconds of start, in UTC, so its milliseconds are
                    // dropped; plusMonths clamps to the target month's last day when the start day
                    // does not exist there.
                    return utc(LocalDateTime.ofEpochSecond(Math.floorDiv(start, SECOND), 0, ZoneOffset.UTC).plusMonths((long) n));
                case "y":
                    return utc(LocalDateTime.ofEpochSecond(Math.floorDiv(start, SECOND), 0, ZoneOffset.UTC).plusYears((long) n));
                default:
                    return skipExcluded(start, (long) (n * (unit.equals("w") ? 7 * DAY : DAY)));
            }
        }
        Long date = parseDate(text);
        if (date == null) {
            error("Invalid end \"" + text + "\" for format " + this.dateFormat, "GANTT-E003");
            return null;
        }
        // With inclusiveEndDates the end moves one day later, so the named end day is covered in
        // full.
        return this.inclusiveEndDates ? date + DAY : date;
    }

    /** start + length, pushed one day further for each excluded day it covers. */
    private long skipExcluded(long start, long length) {
        // Walks day starts from the UTC midnight of start's day while they lie before the growing
        // end, so days reached by the extension are checked too. With weekends excluded, a Friday
        // start and 3 days first gives Monday; Saturday and Sunday push it to Wednesday.
        long end = start + length;
        if (!this.excludeWeekends && this.excludedDays.isEmpty() && this.excludedDates.isEmpty()) {
            return end;
        }
        long day = Math.floorDiv(start, DAY) * DAY;
        // The guard caps the walk at 100000 days, so settings that exclude every day still end,
        // returning end as reached.
        int guard = 0;
        while (day < end && guard++ < 100000) {
            if (isExcluded(day)) {
                end += DAY;
            }
            day += DAY;
        }
        return end;
    }

    /**
     * Accepts any millisecond within the day; a date listed in includes overrides every exclusion,
     * then single dates, weekday names and the weekend flag are checked.
     */
    public final boolean isExcluded(long dayStart) {
        long epochDay = Math.floorDiv(dayStart, DAY);
        if (this.includedDates.contains(epochDay)) {
            return false;
        }
        DayOfWeek dow = LocalDate.ofEpochDay(epochDay).getDayOfWeek();
        return this.excludedDates.contains(epochDay) || this.excludedDays.contains(dow)
                || (this.excludeWeekends && (dow == DayOfWeek.SATURDAY || dow == DayOfWeek.SUNDAY));
    }

    private void readDays(String list, boolean exclude) {
        // Splits on commas and whitespace. For includes, "weekends" clears the flag and a weekday
        // name leaves excludedDays, so the later of conflicting statements wins; dates go to
        // includedDates.
        for (String raw : list.split("[,\\s]+")) {
            String item = raw.trim();
            if (item.isEmpty()) {
                continue;
            }
            String lower = item.toLowerCase(Locale.ROOT);
            if (lower.equals("weekends") || lower.equals("weekend")) {
                this.excludeWeekends = exclude;
                continue;
            }
            // Only full English day names match, such as monday; abbreviations fall through to
            // date parsing.
            DayOfWeek dow = dayOf(lower);
            if (dow != null) {
                if (exclude) {
                    this.excludedDays.add(dow);
                } else {
                    this.excludedDays.remove(dow);
                }
                continue;
            }
            Long date = parseDate(item);
            if (date == null) {
                error("Invalid date \"" + item + "\" in " + (exclude ? "excludes" : "includes"), "GANTT-E003");
            } else if (exclude) {
                this.excludedDates.add(Math.floorDiv(date, DAY));
            } else {
                this.includedDates.add(Math.floorDiv(date, DAY));
            }
        }
    }

    private static DayOfWeek dayOf(String name) {
        for (DayOfWeek d : DayOfWeek.values()) {
            if (d.name().toLowerCase(Locale.ROOT).equals(name)) {
                return d;
            }
        }
        return null;
    }

    private void click(String rest) {
        Matcher m = CLICK_HREF.matcher(rest);
        // The href form records the link by task id; a form containing " call " is accepted
        // without effect, and anything else becomes a diagnostic.
        if (m.find()) {
            this.links.put(m.group(1), m.group(2));
        } else if (!rest.contains(" call ")) {
            error("Unrecognised click statement: click " + rest, "GANTT-E004");
        }
    }

    /** A date in {@link #dateFormat} as epoch milliseconds (UTC), or null. */
    public final Long parseDate(String text) {
        String fmt = this.dateFormat.trim();
        if (fmt.equals("X")) {
            return parseLong(text, SECOND);
        }
        if (fmt.equals("x")) {
            return parseLong(text, 1L);
        }
        StringBuilder regex = new StringBuilder("^");
        List<String> fields = new ArrayList<>();
        // Tokens are tried in this order, longer before their prefixes, so YYYY is not read as two
        // YY and MM not as two M; other characters must appear literally, so "YYYY-MM-DD" builds
        // three digit groups between quoted hyphens.
        String[] tokens = {"YYYY", "SSS", "YY", "MM", "DD", "HH", "mm", "ss", "M", "D", "H", "m", "s"};
        int i = 0;
        outer:
        while (i < fmt.length()) {
            for (String tok : tokens) {
                if (fmt.startsWith(tok, i)) {
                    // One-letter tokens take one or two digits, YYYY four, SSS one to three, the
                    // other two-letter tokens exactly two.
                    regex.append(tok.length() == 1 ? "(\\d{1,2})" : tok.equals("YYYY") ? "(\\d{4})" : tok.equals("SSS") ? "(\\d{1,3})" : "(\\d{2})");
                    fields.add(tok);
                    i += tok.length();
                    continue outer;
                }
            }
            regex.append(Pattern.quote(String.valueOf(fmt.charAt(i))));
            i++;
        }
        Matcher m = Pattern.compile(regex.append('$').toString()).matcher(text.trim());
        if (!m.matches()) {
            return null;
        }
        // Fields missing from the format keep these defaults, the first day of the Unix epoch at
        // midnight, so "HH:mm" gives a time on that day.
        int year = 1970;
        int month = 1;
        int day = 1;
        int hour = 0;
        int minute = 0;
        int second = 0;
        int milli = 0;
        for (int k = 0; k < fields.size(); k++) {
            int v = Integer.parseInt(m.group(k + 1));
            switch (fields.get(k)) {
                case "YYYY":
                    year = v;
                    break;
                case "YY":
                    year = 2000 + v;
                    break;
                case "MM":
                case "M":
                    month = v;
                    break;
                case "DD":
                case "D":
                    day = v;
                    break;
                case "HH":
                case "H":
                    hour = v;
                    break;
                case "mm":
                case "m":
                    minute = v;
                    break;
                case "ss":
                case "s":
                    second = v;
                    break;
                default:
                    // Only SSS reaches here; its digits count as milliseconds as written, so "5"
                    // adds 5 ms, not 500.
                    milli = v;
                    break;
            }
        }
        try {
            // LocalDateTime.of rejects values such as month 13 or day 31 in a 30-day month; these
            // return null like text that does not match.
            return utc(LocalDateTime.of(year, month, day, hour, minute, second)) + milli;
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    private static Long parseLong(String text, long unit) {
        try {
            return Long.parseLong(text.trim()) * unit;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long utc(LocalDateTime t) {
        return t.toEpochSecond(ZoneOffset.UTC) * SECOND + t.getNano() / 1000000;
    }

    private static long today() {
        return Math.floorDiv(System.currentTimeMillis(), DAY) * DAY;
    }

    private static boolean isTag(String s) {
        return s.equals("done") || s.equals("active") || s.equals("crit") || s.equals("milestone") || s.equals("vert");
    }

    private static String firstWord(String t) {
        int end = 0;
        while (end < t.length() && !Character.isWhitespace(t.charAt(end))) {
            end++;
        }
        return t.substring(0, end);
    }

    private void error(String message, String code) {
        this.diagnostics.add(new Diagnostic(Severity.ERROR, message, code));
    }
}
