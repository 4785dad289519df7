/*
 * Collects the state of a PlantUML gantt while its lines are parsed. The regex patterns recognise
 * single line forms, and the mutable fields gather sections, closures, resources and tasks in
 * first-seen order. taskFor is the one way tasks are created: it registers the current section and
 * stores each task under its normalized name, so every mention with the same key reaches one
 * GanttTask. error turns a message into a reported result, and parseTaskRef and stripPrefix are
 * pure text helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * A PlantUML gantt being collected by TimelineRenderer (s7): title, project start, sections
 * (first-seen order) and the current one, tags, closed weekdays (1 Monday .. 7 Sunday) and closed
 * date ranges, resources, tasks by normalized name, and the line results/diagnostics. The patterns
 * are the line forms the parser tries: "saturdays are closed", "2024-01-10 [to 2024-01-12] is|are
 * closed", "[Task] as [T]", a leading "&lt;&lt;tag&gt;&gt;" and "(id)", "N days", "is N% complete[d]",
 * "is &lt;status&gt;".
 */
public class GanttBuilder {
    /**
     * Group 1 is the whole weekday word with its optional s, so "Saturdays are closed" gives
     * "Saturdays"; case is ignored and the line must hold nothing else.
     */
    public static final CompiledPattern CLOSED_WEEKDAY = new CompiledPattern(
            "^((?:mon|tues|wednes|thurs|fri|satur|sun)days?)\\s+(?:are|is)\\s+closed$", java.util.regex.Pattern.CASE_INSENSITIVE);
    /**
     * Group 2 is null for a single day; each date is a four-digit year, then a month and a day of
     * one or two digits, separated by - or /.
     */
    public static final CompiledPattern CLOSED_DATE = new CompiledPattern(
            "^(\\d{4}[-/]\\d{1,2}[-/]\\d{1,2})(?:\\s+to\\s+(\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}))?\\s+(?:are|is)\\s+closed$",
            java.util.regex.Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the bracketed task name and group 2 its alias; neither may contain ']'.
     */
    public static final CompiledPattern ALIAS = new CompiledPattern("^\\[([^\\]]+)\\]\\s+as\\s+\\[([^\\]]+)\\]\\s*$",
            java.util.regex.Pattern.CASE_INSENSITIVE);
    /**
     * TAG and ID are unanchored, so each finds its form anywhere in the line.
     */
    public static final CompiledPattern TAG = new CompiledPattern("<<([^>]*)>>");
    public static final CompiledPattern ID = new CompiledPattern("\\(([\\w.\\-]+)\\)");
    /** A count of (working) days; a duration in weeks has none, so it runs in calendar time. */
    public static final CompiledPattern DURATION_COUNT = new CompiledPattern("(\\d+)\\s*days?\\b", java.util.regex.Pattern.CASE_INSENSITIVE);
    /**
     * The completion word is optional, so "is 40%" and "is 40 % completed" both give group 1 =
     * "40".
     */
    public static final CompiledPattern PROGRESS = new CompiledPattern("^is\\s+(\\d+)\\s*%\\s*(?:complete|completed)?$",
            java.util.regex.Pattern.CASE_INSENSITIVE);
    public static final CompiledPattern STATUS = new CompiledPattern("^is\\s+(\\w+)$", java.util.regex.Pattern.CASE_INSENSITIVE);

    public final MultiHolder results = new MultiHolder(0);
    /** The diagnostics collected (the snapshot's second list): the results holder. */
    public final MultiHolder collected = this.results;
    public String title;
    public Long projectStart;
    /** Where tasks with no start begin: the project start, else day 0. Kept in step by taskFor. */
    public long startTime;
    public final ArrayList<String> sections = new ArrayList<>();
    public String currentSection;
    public final ArrayList<String> tags = new ArrayList<>();
    public final LinkedHashSet<Integer> closedWeekdays = new LinkedHashSet<>();
    public final ArrayList closedDates = new ArrayList();
    /**
     * Same list object as closedDates, so a closure added under either name is seen through both.
     */
    public final ArrayList closedRanges = this.closedDates;
    public final ArrayList<String> resources = new ArrayList<>();
    public final LinkedHashMap<String, GanttTask> tasks = new LinkedHashMap<>();

    public GanttBuilder() {
    }

    /**
     * The task of a name (created on first mention; id and key are the normalized name). Tasks
     * before any "-- section --" line sit in an unnamed section, listed on first use.
     */
    public final GanttTask taskFor(String name) {
        // startTime is recomputed on every lookup, so a project start set after earlier tasks
        // takes effect from the next taskFor call.
        this.startTime = this.projectStart != null ? this.projectStart : 0L;
        if (this.currentSection == null) {
            this.currentSection = "";
        }
        // A section is listed once, when its first task is looked up; a section line with no task
        // lookups after it is not added here.
        if (!this.sections.contains(this.currentSection)) {
            this.sections.add(this.currentSection);
        }
        String key = DateParser.normalizeTaskName(name);
        GanttTask task = this.tasks.get(key);
        if (task == null) {
            // A new task gets the normalized key as both id and label; its section is not set
            // here.
            task = new GanttTask(key, key);
            this.tasks.put(key, task);
        }
        return task;
    }

    /** A line's answer for an error (PLANTUML-E015). */
    public final DiagramResult error(String message) {
        return ((SourceInfo) this.results.primary).report(this.results.createError(message, "PLANTUML-E015"));
    }

    /** The task name in a leading "[name]", or null. */
    public static String parseTaskRef(String line) {
        String t = line.trim();
        // Examples: "[Build] lasts 3 days" gives "Build", "[ ] x" gives an empty string, and "[]"
        // or a line with no ']' gives null.
        if (!t.startsWith("[")) {
            return null;
        }
        int close = t.indexOf(']');
        if (close <= 1) {
            return null;
        }
        return t.substring(1, close).trim();
    }

    /** The text after a prefix already known to start it (any case). */
    public static String stripPrefix(String text, String prefix) {
        // The caller must already know that text begins with prefix, because only the lengths are
        // compared; a text shorter than prefix gives "".
        return text.length() >= prefix.length() ? text.substring(prefix.length()) : "";
    }
}
