package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The PlantUML gantt (@startgantt) and timing diagram front end ({@link TextStyleProvider}), with
 * their layout and drawing. The IR is the time-based IR ({@link ImageAction}: elements are
 * {@link TimeElement}s, tracks {@link LabelEntry}s).
 * <p>
 * Gantt: "Project starts 2024-01-01", "[Task] lasts|requires N days|weeks", "[T] starts|ends at
 * [U]'s start|end", "[T] starts|ends 2024-01-05", "[M] happens at [T]'s end" / "happens 2024-01-09",
 * "[T] is 40% completed", "[T] is colored in Red", "[A] -> [B]", "[T] as [t]", "[T] on {Res}",
 * clauses joined by "and", "-- Section --", "saturday are closed", "2024-01-10 to 2024-01-12 are
 * closed". Days are working days: closed weekdays and dates are skipped. Element ids
 * gantt:task:i / gantt:milestone:i, sections gantt:section:i; times are epoch milliseconds
 * (day 0 = the project start, 1970-01-01 when none).
 * <p>
 * Timing: "robust|concise|binary "Label" as A", "clock clk with period 50 [pulse 20] [offset 10]",
 * "@100" / "@+50" time marks, "A is State" (also "A is {-}" / "{hidden}"), "@A" track blocks with
 * "time is State" lines, messages "A -> B : text" (also "A@100 -> B@200 : text"), "highlight"
 * and notes are skipped. Element ids timing:&lt;track&gt;:i (state spans) and timing:msg:i,
 * tracks timing:track:&lt;alias&gt;.
 */
public final class PlantUmlTimeline implements TextStyleProvider, LayoutAlgorithm {
    public static final long DAY = 86400000L;
    private static final Pattern TASK = Pattern.compile("^\\[([^\\]]+)\\](?:\\s+as\\s+\\[([^\\]]+)\\])?(?:\\s+on\\s+((?:\\{[^}]*\\}\\s*)+))?\\s+(.*)$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern DEP = Pattern.compile("^\\[([^\\]]+)\\]\\s*-+>\\s*\\[([^\\]]+)\\]\\s*$");
    private static final Pattern REF = Pattern.compile("^(?:at\\s+|after\\s+)?\\[([^\\]]+)\\]'s\\s+(start|end)(?:\\s*([+-])\\s*(\\d+)\\s*days?)?$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern CLOSED_DAY = Pattern.compile(
            "^(monday|tuesday|wednesday|thursday|friday|saturday|sunday)s?\\s+(?:are|is)\\s+closed$", Pattern.CASE_INSENSITIVE);
    private static final Pattern CLOSED_DATE = Pattern.compile(
            "^(\\d{4}[-/]\\d{1,2}[-/]\\d{1,2})(?:\\s+to\\s+(\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}))?\\s+(?:are|is)\\s+closed$", Pattern.CASE_INSENSITIVE);
    private static final Pattern TRACK = Pattern.compile("^(robust|concise|binary|analog)\\s+(\"[^\"]*\"|\\S+)(?:\\s+as\\s+(\\S+))?.*$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern CLOCK = Pattern.compile(
            "^clock\\s+(\"[^\"]*\"|\\S+)(?:\\s+as\\s+(\\S+))?\\s+with\\s+period\\s+(\\d+)(?:\\s+pulse\\s+(\\d+))?(?:\\s+offset\\s+(\\d+))?.*$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern MESSAGE = Pattern.compile("^(\\w+)(?:@(\\+?-?\\d+))?\\s*-+>\\s*(\\w+)(?:@(\\+?-?\\d+))?\\s*(?::\\s*(.*))?$");

    /** A gantt task being collected (days relative to the project start). */
    private static final class Task {
        final String name;
        final int index;
        String alias;
        Integer duration;
        Integer startDay;
        Integer endDay;
        String startRef;
        boolean startRefEnd;
        int startOffset;
        String endRef;
        boolean endRefEnd;
        boolean milestone;
        Integer completion;
        String color;
        String section;
        final ArrayList<String> resources = new ArrayList<>();
        final ArrayList<String> after = new ArrayList<>();
        int start;
        int end;

        Task(String name, int index) {
            this.name = name;
            this.index = index;
        }
    }

    /** A timing track. */
    private static final class Track {
        final String alias;
        final String label;
        final String kind;
        final ArrayList<long[]> times = new ArrayList<>();
        final ArrayList<String> states = new ArrayList<>();
        long period;
        long pulse;
        long offset;

        Track(String alias, String label, String kind) {
            this.alias = alias;
            this.label = label;
            this.kind = kind;
        }
    }

    public final boolean gantt;
    public final ComponentFactory host;
    public final DiagramTheme theme;
    public final MultiHolder holder = new MultiHolder(0);
    public final FontSpec font = new FontSpec("sans-serif", 12.0f, 12);
    public final FontSpec smallFont = new FontSpec("sans-serif", 10.0f, 12);
    public final FontSpec titleFont = new FontSpec("sans-serif", 14.0f, 8);
    private String title;
    // gantt
    private final LinkedHashMap<String, Task> tasks = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> aliases = new LinkedHashMap<>();
    private final ArrayList<String> sections = new ArrayList<>();
    private final LinkedHashSet<Integer> closedWeekdays = new LinkedHashSet<>();
    private final ArrayList<long[]> closedDates = new ArrayList<>();
    private LocalDate projectStart;
    // timing
    private final LinkedHashMap<String, Track> tracks = new LinkedHashMap<>();
    private final ArrayList<Object[]> messages = new ArrayList<>();
    private long now;
    private Track block;

    public PlantUmlTimeline(boolean gantt, DiagramHost host, DiagramTheme theme) {
        this.gantt = gantt;
        this.host = PlantUmlPipelines.measurer(host);
        this.theme = theme;
    }

    @Override
    public void reset() {
        this.holder.reset();
        this.title = null;
        this.tasks.clear();
        this.aliases.clear();
        this.sections.clear();
        this.closedWeekdays.clear();
        this.closedDates.clear();
        this.projectStart = null;
        this.tracks.clear();
        this.messages.clear();
        this.now = 0;
        this.block = null;
    }

    private DiagramResult ok() {
        return this.holder.createSnapshotState();
    }

    private DiagramResult error(String message) {
        DiagramNodeResult err = this.holder.createError(message, this.gantt ? "PLANTUML-E014" : "PLANTUML-E015");
        return ((SourceInfo) this.holder.primary).report(err);
    }

    private static LocalDate date(String text) {
        try {
            String[] p = text.trim().split("[-/]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- lines ------------------------------------------------------------------------------

    @Override
    public DiagramResult resolveFont(String line) {
        this.holder.incrementCounter();
        String t = line.trim();
        if (t.isEmpty() || t.startsWith("'") || t.startsWith("//")) {
            return ok();
        }
        String lower = t.toLowerCase(Locale.ROOT);
        if (lower.startsWith("title ")) {
            this.title = t.substring(6).trim();
            return ok();
        }
        if (lower.startsWith("skinparam") || lower.startsWith("!") || lower.startsWith("hide ") || lower.startsWith("scale ")
                || lower.startsWith("printscale") || lower.startsWith("language") || lower.startsWith("caption ") || lower.startsWith("header")
                || lower.startsWith("footer") || lower.startsWith("highlight") || lower.startsWith("note") || lower.startsWith("end note")
                || lower.startsWith("mode ") || lower.startsWith("manual") || lower.startsWith("today")) {
            return ok();
        }
        return this.gantt ? ganttLine(t, lower) : timingLine(t, lower);
    }

    private DiagramResult ganttLine(String t, String lower) {
        if (lower.startsWith("project starts")) {
            String rest = t.substring("project starts".length()).trim();
            rest = rest.replaceFirst("(?i)^(the|on|at)\\s+", "");
            LocalDate d = date(rest);
            if (d == null) {
                return error("Invalid PlantUML gantt project start: " + t);
            }
            this.projectStart = d;
            return ok();
        }
        if (t.startsWith("--") && t.endsWith("--") && t.length() > 4) {
            this.sections.add(t.substring(2, t.length() - 2).trim());
            return ok();
        }
        Matcher m = CLOSED_DAY.matcher(t);
        if (m.matches()) {
            this.closedWeekdays.add(DayOfWeek.valueOf(m.group(1).toUpperCase(Locale.ROOT)).getValue());
            return ok();
        }
        m = CLOSED_DATE.matcher(t);
        if (m.matches()) {
            LocalDate a = date(m.group(1));
            LocalDate b = m.group(2) != null ? date(m.group(2)) : a;
            if (a == null || b == null) {
                return error("Invalid PlantUML gantt closed date: " + t);
            }
            this.closedDates.add(new long[] {Math.min(a.toEpochDay(), b.toEpochDay()), Math.max(a.toEpochDay(), b.toEpochDay())});
            return ok();
        }
        m = DEP.matcher(t);
        if (m.matches()) {
            Task a = task(m.group(1));
            Task b = task(m.group(2));
            b.after.add(a.name);
            if (b.startRef == null && b.startDay == null) {
                b.startRef = a.name;
                b.startRefEnd = true;
            }
            return ok();
        }
        m = TASK.matcher(t);
        if (!m.matches()) {
            return error("Invalid PlantUML gantt line: " + t);
        }
        Task task = task(m.group(1));
        if (m.group(2) != null) {
            task.alias = m.group(2);
            this.aliases.put(m.group(2), task.name);
        }
        if (m.group(3) != null) {
            Matcher r = Pattern.compile("\\{([^}]*)\\}").matcher(m.group(3));
            while (r.find()) {
                task.resources.add(r.group(1).replaceAll(":\\d+%$", "").trim());
            }
        }
        for (String clause : m.group(4).split("(?i)\\s+and\\s+")) {
            DiagramResult r = clause(task, clause.trim());
            if (r != null) {
                return r;
            }
        }
        return ok();
    }

    private Task task(String written) {
        String name = this.aliases.getOrDefault(written.trim(), written.trim());
        Task task = this.tasks.get(name);
        if (task == null) {
            task = new Task(name, this.tasks.size());
            task.section = this.sections.isEmpty() ? null : "gantt:section:" + (this.sections.size() - 1);
            this.tasks.put(name, task);
        }
        return task;
    }

    private int dayOf(LocalDate d) {
        LocalDate base = this.projectStart != null ? this.projectStart : LocalDate.ofEpochDay(0);
        return (int) (d.toEpochDay() - base.toEpochDay());
    }

    /** One clause about a task; an error answer, or null when understood. */
    private DiagramResult clause(Task task, String c) {
        String lower = c.toLowerCase(Locale.ROOT);
        Matcher m;
        if ((m = Pattern.compile("^(?:lasts|requires)\\s+(\\d+)\\s*(day|days|week|weeks)$", Pattern.CASE_INSENSITIVE).matcher(c)).matches()) {
            int n = Integer.parseInt(m.group(1));
            task.duration = m.group(2).toLowerCase(Locale.ROOT).startsWith("week") ? n * 7 : n;
            return null;
        }
        if (lower.startsWith("starts") || lower.startsWith("ends") || lower.startsWith("happens")) {
            boolean start = !lower.startsWith("ends");
            if (lower.startsWith("happens")) {
                task.milestone = true;
                task.duration = 0;
            }
            String rest = c.substring(c.indexOf(' ') + 1).trim().replaceFirst("(?i)^(on|the)\\s+", "");
            Matcher ref = REF.matcher(rest);
            if (ref.matches()) {
                String target = this.aliases.getOrDefault(ref.group(1).trim(), ref.group(1).trim());
                task(target);
                int offset = ref.group(4) != null ? Integer.parseInt(ref.group(4)) * ("-".equals(ref.group(3)) ? -1 : 1) : 0;
                if (start) {
                    task.startRef = target;
                    task.startRefEnd = ref.group(2).equalsIgnoreCase("end");
                    task.startOffset = offset;
                } else {
                    task.endRef = target;
                    task.endRefEnd = ref.group(2).equalsIgnoreCase("end");
                }
                return null;
            }
            Matcher dplus = Pattern.compile("^[Dd]\\+(\\d+)$").matcher(rest);
            LocalDate d = date(rest.replaceFirst("(?i)^at\\s+", ""));
            Integer day = d != null ? Integer.valueOf(dayOf(d)) : dplus.matches() ? Integer.valueOf(dplus.group(1)) : null;
            if (day == null) {
                return error("Invalid PlantUML gantt date: " + c);
            }
            if (start) {
                task.startDay = day;
            } else {
                task.endDay = day;
            }
            return null;
        }
        if ((m = Pattern.compile("^is\\s+(\\d+)%\\s*(?:completed|complete)$", Pattern.CASE_INSENSITIVE).matcher(c)).matches()) {
            task.completion = Integer.parseInt(m.group(1));
            return null;
        }
        if (lower.equals("is completed")) {
            task.completion = 100;
            return null;
        }
        if ((m = Pattern.compile("^is\\s+colou?red\\s+in\\s+(\\S+)$", Pattern.CASE_INSENSITIVE).matcher(c)).matches()) {
            task.color = m.group(1);
            return null;
        }
        if (lower.equals("is deleted") || lower.startsWith("is displayed") || lower.startsWith("links to") || lower.startsWith("pauses")) {
            return null;
        }
        return error("Invalid PlantUML gantt clause: " + c);
    }

    private boolean closed(long epochDay) {
        if (this.closedWeekdays.contains(LocalDate.ofEpochDay(epochDay).getDayOfWeek().getValue())) {
            return true;
        }
        for (long[] r : this.closedDates) {
            if (epochDay >= r[0] && epochDay <= r[1]) {
                return true;
            }
        }
        return false;
    }

    private long base() {
        return (this.projectStart != null ? this.projectStart : LocalDate.ofEpochDay(0)).toEpochDay();
    }

    /** The day after n working days from start (start itself moved past closed days first). */
    private int addWorkDays(int start, int n) {
        long base = base();
        int d = start;
        while (n > 0 && closed(base + d)) {
            d++;
        }
        int left = n;
        while (left > 0) {
            if (!closed(base + d)) {
                left--;
            }
            d++;
        }
        return d;
    }

    private void resolveTasks() {
        for (Task t : this.tasks.values()) {
            t.start = Integer.MIN_VALUE;
        }
        for (int pass = 0; pass <= this.tasks.size(); pass++) {
            boolean changed = false;
            for (Task t : this.tasks.values()) {
                int start;
                if (t.startDay != null) {
                    start = t.startDay;
                } else if (t.startRef != null && this.tasks.containsKey(t.startRef) && this.tasks.get(t.startRef).start != Integer.MIN_VALUE) {
                    Task r = this.tasks.get(t.startRef);
                    start = (t.startRefEnd ? r.end : r.start) + t.startOffset;
                } else if (t.endDay != null && t.duration != null) {
                    start = t.endDay - t.duration;
                } else {
                    start = 0;
                }
                int end;
                if (t.milestone) {
                    end = start;
                } else if (t.duration != null) {
                    end = addWorkDays(start, t.duration);
                } else if (t.endDay != null) {
                    end = t.endDay + 1;
                } else if (t.endRef != null && this.tasks.containsKey(t.endRef)) {
                    Task r = this.tasks.get(t.endRef);
                    end = t.endRefEnd ? r.end : r.start;
                } else {
                    end = addWorkDays(start, 1);
                }
                if (start != t.start || end != t.end) {
                    t.start = start;
                    t.end = Math.max(start, end);
                    changed = true;
                }
            }
            if (!changed) {
                break;
            }
        }
    }

    // ---- timing -----------------------------------------------------------------------------

    private DiagramResult timingLine(String t, String lower) {
        Matcher m = CLOCK.matcher(t);
        if (m.matches()) {
            String label = PlantUmlGraphs.unquote(m.group(1));
            String alias = m.group(2) != null ? m.group(2) : label.replaceAll("\\W+", "_");
            Track track = new Track(alias, label, "clock");
            track.period = Long.parseLong(m.group(3));
            track.pulse = m.group(4) != null ? Long.parseLong(m.group(4)) : track.period / 2;
            track.offset = m.group(5) != null ? Long.parseLong(m.group(5)) : 0;
            this.tracks.put(alias, track);
            return ok();
        }
        m = TRACK.matcher(t);
        if (m.matches()) {
            String label = PlantUmlGraphs.unquote(m.group(2));
            String alias = m.group(3) != null ? m.group(3) : label.replaceAll("\\W+", "_");
            this.tracks.put(alias, new Track(alias, label, m.group(1).toLowerCase(Locale.ROOT)));
            return ok();
        }
        if (t.startsWith("@")) {
            String rest = t.substring(1).trim();
            Track track = this.tracks.get(rest);
            if (track != null) {
                this.block = track;
                return ok();
            }
            Long time = time(rest);
            if (time == null) {
                return error("Invalid PlantUML timing time: " + t);
            }
            this.now = time;
            this.block = null;
            return ok();
        }
        m = MESSAGE.matcher(t);
        if (m.matches() && this.tracks.containsKey(m.group(1)) && this.tracks.containsKey(m.group(3))) {
            Long from = m.group(2) != null ? time(m.group(2)) : Long.valueOf(this.now);
            Long to = m.group(4) != null ? time(m.group(4)) : from;
            this.messages.add(new Object[] {m.group(1), from != null ? from : this.now, m.group(3), to != null ? to : this.now,
                    m.group(5) != null ? m.group(5).trim() : ""});
            return ok();
        }
        Matcher is = Pattern.compile("^(\\S+)\\s+is\\s+(.+)$", Pattern.CASE_INSENSITIVE).matcher(t);
        if (is.matches()) {
            Track track;
            long at;
            if (this.block != null) {
                track = this.block;
                Long tm = time(is.group(1));
                if (tm == null) {
                    return error("Invalid PlantUML timing time: " + t);
                }
                at = tm;
            } else {
                track = this.tracks.get(is.group(1));
                at = this.now;
            }
            if (track == null) {
                return error("Unknown PlantUML timing track in: " + t);
            }
            String state = PlantUmlGraphs.unquote(is.group(2).replaceAll("#\\w+", "").trim());
            track.times.add(new long[] {at});
            track.states.add(state);
            return ok();
        }
        return error("Invalid PlantUML timing line: " + t);
    }

    /** "100", "+50" (after the current time). */
    private Long time(String text) {
        String s = text.trim();
        try {
            if (s.startsWith("+")) {
                return this.now + Long.parseLong(s.substring(1).trim());
            }
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- end, snapshot, step ---------------------------------------------------------------

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        if (closed) {
            return ok();
        }
        DiagramNodeResult err = this.holder.createError(this.gantt ? "Missing @endgantt closing delimiter"
                : "Missing @enduml closing delimiter for timing diagram", this.gantt ? "PLANTUML-E014" : "PLANTUML-E015");
        return ((SourceInfo) this.holder.primary).report(err);
    }

    /** The time-based IR so far. */
    public ImageAction snapshot() {
        List elements = new ArrayList();
        List trackList = new ArrayList();
        Map props = new LinkedHashMap();
        long minT = Long.MAX_VALUE;
        long maxT = Long.MIN_VALUE;
        if (this.gantt) {
            resolveTasks();
            long base = base() * DAY;
            for (int i = 0; i < this.sections.size(); i++) {
                trackList.add(new LabelEntry(new TextLabel(this.sections.get(i)), "gantt:section:" + i));
            }
            for (Task t : this.tasks.values()) {
                String id = (t.milestone ? "gantt:milestone:" : "gantt:task:") + t.index;
                Map payload = new LinkedHashMap();
                payload.put("gantt.kind", t.milestone ? "milestone" : "task");
                if (t.completion != null) {
                    payload.put("gantt.completion", String.valueOf(t.completion));
                }
                if (t.color != null) {
                    payload.put("gantt.color", t.color);
                }
                if (!t.resources.isEmpty()) {
                    payload.put("gantt.resources", String.join(", ", t.resources));
                }
                List deps = new ArrayList();
                for (String a : t.after) {
                    Task r = this.tasks.get(a);
                    deps.add(new NodeId((r.milestone ? "gantt:milestone:" : "gantt:task:") + r.index));
                }
                long s = base + t.start * DAY;
                long e = base + t.end * DAY;
                elements.add(new TimeElement(id, new TextLabel(t.name), new TimeRange(s, e), t.section, deps, payload));
                minT = Math.min(minT, s);
                maxT = Math.max(maxT, e);
            }
            if (!this.closedWeekdays.isEmpty()) {
                List<String> days = new ArrayList<>();
                for (Integer d : this.closedWeekdays) {
                    days.add(String.valueOf(d));
                }
                props.put("gantt.closedWeekdays", String.join(",", days));
            }
            if (!this.closedDates.isEmpty()) {
                List<String> ranges = new ArrayList<>();
                for (long[] r : this.closedDates) {
                    ranges.add(r[0] * DAY + "-" + (r[1] + 1) * DAY);
                }
                props.put("gantt.closedDates", String.join("||", ranges));
            }
            props.put("gantt.hasProjectStart", String.valueOf(this.projectStart != null));
        } else {
            long end = this.now;
            for (Track tr : this.tracks.values()) {
                for (long[] tm : tr.times) {
                    end = Math.max(end, tm[0]);
                }
            }
            for (Object[] msg : this.messages) {
                end = Math.max(end, Math.max((Long) msg[1], (Long) msg[3]));
            }
            end = end + Math.max(1, end / 5);
            for (Track tr : this.tracks.values()) {
                String trackId = "timing:track:" + tr.alias;
                trackList.add(new LabelEntry(new TextLabel(tr.label), trackId));
                List<long[]> times = new ArrayList<>(tr.times);
                List<String> states = new ArrayList<>(tr.states);
                if (tr.kind.equals("clock") && tr.period > 0) {
                    times.clear();
                    states.clear();
                    for (long at = tr.offset; at < end; at += tr.period) {
                        times.add(new long[] {at});
                        states.add("high");
                        times.add(new long[] {at + tr.pulse});
                        states.add("low");
                    }
                }
                for (int i = 0; i < times.size(); i++) {
                    long s = times.get(i)[0];
                    long e = i + 1 < times.size() ? times.get(i + 1)[0] : end;
                    Map payload = new LinkedHashMap();
                    payload.put("timing.kind", tr.kind);
                    elements.add(new TimeElement("timing:" + tr.alias + ":" + i, new TextLabel(states.get(i)), new TimeRange(s, Math.max(s, e)),
                            trackId, null, payload));
                }
                minT = Math.min(minT, 0);
            }
            for (int i = 0; i < this.messages.size(); i++) {
                Object[] msg = this.messages.get(i);
                Map payload = new LinkedHashMap();
                payload.put("timing.kind", "message");
                List deps = new ArrayList();
                deps.add(new NodeId("timing:track:" + msg[2]));
                elements.add(new TimeElement("timing:msg:" + i, new TextLabel((String) msg[4]), new TimeRange((Long) msg[1], (Long) msg[3]),
                        "timing:track:" + msg[0], deps, payload));
            }
            minT = 0;
            maxT = end;
        }
        TimeRange span = minT <= maxT ? new TimeRange(minT, maxT) : new TimeRange(0, this.gantt ? DAY : 1);
        props.put("plantuml.time.kind", this.gantt ? "gantt" : "timing");
        return new ImageAction(trackList, elements, span, this.title, DiagramType.PLANTUML, new DiagramStyle(null, props, 3));
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        PlantUmlTimeline self = this;
        return PlantUmlPipelines.step(new Function0() {
            @Override
            public Object invoke() {
                return self.snapshot();
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                return self.holder.report();
            }
        }, new Function3() {
            @Override
            public Object invoke(Object prev, Object ir, Object options) {
                return self.layout((LayoutResult) prev, (DiagramData2) ir, (LayoutOptions) options);
            }
        }, null, new Function2() {
            @Override
            public Object invoke(Object ir, Object laid) {
                return self.render((ImageAction) ir, (LayoutResult) laid);
            }
        }, previous, seq, isFinal);
    }

    // ---- layout -----------------------------------------------------------------------------

    private boolean isGantt(ImageAction ir) {
        // The Mermaid gantt IR (ClusterBatch) is a gantt too.
        return ir instanceof ClusterBatch || "gantt".equals(PlantUmlPipelines.setting(ir, "plantuml.time.kind"))
                || "gantt".equals(PlantUmlPipelines.setting(ir, "plantuml.timeseries.kind"));
    }

    /** Pixels per time unit: 24 per day (gantt) or the span fitted to about 560 (timing). */
    private float scale(ImageAction ir) {
        long span = Math.max(1, ir.span.end - ir.span.start);
        if (isGantt(ir)) {
            return 24f / DAY;
        }
        return Math.max(0.05f, Math.min(8f, 560f / span));
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 model, LayoutOptions options) {
        ImageAction ir = (ImageAction) model;
        Map boxes = new LinkedHashMap();
        float y = 16f;
        if (ir.title != null) {
            TextSize t = this.host.create(ir.title, this.titleFont, (Float) null);
            boxes.put(new NodeId("title"), new Bounds(new Point2(16f, y), new Size3(t.width, t.height)));
            y += t.height + 10f;
        }
        float labelW = 60f;
        boolean gantt = isGantt(ir);
        if (gantt) {
            for (Object o : ir.elements) {
                labelW = Math.max(labelW, this.host.create(((TimeElement) o).label.text, this.font, (Float) null).width + 16f);
            }
        } else {
            for (Object o : ir.tracks) {
                labelW = Math.max(labelW, this.host.create(((LabelEntry) o).label.text, this.font, (Float) null).width + 16f);
            }
        }
        float x0 = 16f + labelW;
        float k = scale(ir);
        float width = (ir.span.end - ir.span.start) * k;
        float headerTop = y;
        boxes.put(new NodeId("axis"), new Bounds(new Point2(x0, headerTop), new Size3(Math.max(width, 40f), 20f)));
        y += 26f;
        if (gantt) {
            String lastSection = null;
            for (Object o : ir.elements) {
                TimeElement e = (TimeElement) o;
                if (e.trackId != null && !e.trackId.equals(lastSection)) {
                    boxes.put(new NodeId(e.trackId), new Bounds(new Point2(16f, y), new Size3(labelW + width, 20f)));
                    y += 24f;
                    lastSection = e.trackId;
                }
                float sx = x0 + (e.range.start - ir.span.start) * k;
                float ex = x0 + (e.range.end - ir.span.start) * k;
                boolean milestone = "milestone".equals(e.payload.get("gantt.kind"));
                Bounds bar = milestone ? new Bounds(new Point2(sx - 8f, y + 2f), new Size3(16f, 16f))
                        : new Bounds(new Point2(sx, y + 2f), new Size3(Math.max(2f, ex - sx), 16f));
                boxes.put(new NodeId(e.id), bar);
                boxes.put(new NodeId(e.id + ":label"), new Bounds(new Point2(16f, y), new Size3(labelW - 8f, 20f)));
                y += 24f;
            }
        } else {
            for (Object o : ir.tracks) {
                LabelEntry tr = (LabelEntry) o;
                String kind = "concise";
                Set<String> states = new LinkedHashSet<>();
                for (Object eo : ir.elements) {
                    TimeElement e = (TimeElement) eo;
                    if (tr.id.equals(e.trackId) && !"message".equals(e.payload.get("timing.kind"))) {
                        // TimelineRenderer's timing IR names the track kind "timing.trackKind".
                        Object given = e.payload.get("timing.kind");
                        kind = String.valueOf(given != null ? given : e.payload.get("timing.trackKind"));
                        states.add(e.label.text);
                    }
                }
                float h = kind.equals("robust") ? Math.max(2, states.size()) * 18f + 12f : 36f;
                Bounds row = new Bounds(new Point2(16f, y), new Size3(labelW + width, h));
                boxes.put(new NodeId(tr.id), row);
                for (Object eo : ir.elements) {
                    TimeElement e = (TimeElement) eo;
                    if (tr.id.equals(e.trackId) && !"message".equals(e.payload.get("timing.kind"))) {
                        float sx = x0 + (e.range.start - ir.span.start) * k;
                        float ex = x0 + (e.range.end - ir.span.start) * k;
                        boxes.put(new NodeId(e.id), new Bounds(new Point2(sx, y + 6f), new Size3(Math.max(1f, ex - sx), h - 12f)));
                    }
                }
                y += h + 10f;
            }
        }
        Bounds all = PlantUmlPipelines.boundsOf(boxes.values(), 16f);
        return new LayoutResult(ir, boxes, new ArrayList(), new LinkedHashMap(), all, 0L, null);
    }

    // ---- drawing ----------------------------------------------------------------------------

    /** The draw commands of a laid-out gantt or timing diagram. */
    public List render(ImageAction ir, LayoutResult laid) {
        DrawingBuilder out = new DrawingBuilder();
        ColorScheme c = this.theme.colors;
        TimeSeriesColors tc = this.theme.timeSeriesColors != null ? this.theme.timeSeriesColors : TimeSeriesColors.of(c);
        out.add(new FillRectCommand(laid.bounds, this.theme.background, 0f, 0));
        Bounds title = laid.nodeBox("title");
        if (title != null) {
            out.add(PlantUmlPipelines.text(ir.title, title.origin, this.titleFont, c.text, 6));
        }
        Bounds axis = laid.nodeBox("axis");
        if (axis == null) {
            return out.build();
        }
        float k = scale(ir);
        float bottom = laid.bounds.bottom() - 16f;
        StrokeStyle thin = new StrokeStyle(0.5f, null, "butt", "miter");
        StrokeStyle line = new StrokeStyle(1.5f, null, "round", "round");
        if (isGantt(ir)) {
            long days = Math.max(1, (ir.span.end - ir.span.start) / DAY);
            boolean dated = "true".equals(PlantUmlPipelines.setting(ir, "gantt.hasProjectStart"));
            String closedDays = PlantUmlPipelines.setting(ir, "gantt.closedWeekdays");
            for (long d = 0; d <= days; d++) {
                float x = axis.left() + d * DAY * k;
                long epochDay = (ir.span.start / DAY) + d;
                LocalDate date = LocalDate.ofEpochDay(epochDay);
                if (d < days && closedDays != null && closedDays.contains(String.valueOf(date.getDayOfWeek().getValue()))) {
                    out.add(new FillRectCommand(Bounds.fromLTRB(x, axis.bottom(), x + DAY * k, bottom), (tc.grid & 0x00FFFFFF) | 0x30000000, 0f,
                            1));
                }
                out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(x, axis.bottom()), new Point2(x, bottom))), thin,
                        tc.grid, 1));
                if (d < days) {
                    String label = dated ? String.valueOf(date.getDayOfMonth()) : String.valueOf(d + 1);
                    out.add(new TextShape(label, new Point2(x + DAY * k / 2f, axis.centerY()), this.smallFont, tc.label, null, HAlign.Center,
                            VerticalAlignment.Middle, 6, 0f));
                }
            }
            for (Object o : ir.tracks) {
                LabelEntry s = (LabelEntry) o;
                Bounds row = laid.nodeBox(s.id);
                if (row != null) {
                    out.add(new FillRectCommand(row, (c.surfaceVariant & 0x00FFFFFF) | 0xFF000000, 0f, 2));
                    out.add(new TextShape(s.label.text, new Point2(row.left() + 4f, row.centerY()), this.font, c.text, null, HAlign.Start,
                            VerticalAlignment.Middle, 6, 0f));
                }
            }
            int index = 0;
            for (Object o : ir.elements) {
                TimeElement e = (TimeElement) o;
                Bounds bar = laid.nodeBox(e.id);
                Bounds label = laid.nodeBox(e.id + ":label");
                if (label != null) {
                    out.add(new TextShape(e.label.text, new Point2(label.left(), label.centerY()), this.font, c.text, null, HAlign.Start,
                            VerticalAlignment.Middle, 6, 0f));
                }
                if (bar == null) {
                    continue;
                }
                Integer custom = PlantUmlPipelines.colorOf((String) e.payload.get("gantt.color"));
                int fill = custom != null ? custom : tc.series.get(Math.floorMod(index++, tc.series.size()));
                if ("milestone".equals(e.payload.get("gantt.kind"))) {
                    out.add(new FillPathCommand(ShapePaths.diamond(bar), c.text, 4));
                } else {
                    out.add(new FillRectCommand(bar, fill, 3f, 3));
                    Object done = e.payload.get("gantt.completion");
                    if (done != null) {
                        float f = Math.max(0f, Math.min(100f, Float.parseFloat(done.toString()))) / 100f;
                        out.add(new FillRectCommand(new Bounds(bar.origin, new Size3(bar.width() * f, bar.height())),
                                BitmapColorHelper.mix(fill, 0xFF000000, 0.3f), 3f, 4));
                    }
                    out.add(new StrokeRectCommand(bar, new StrokeStyle(1f, null, "butt", "miter"), BitmapColorHelper.mix(fill, 0xFF000000, 0.4f),
                            3f, 5));
                }
                for (Object dep : e.dependencies) {
                    Bounds from = laid.nodeBox(((NodeId) dep).id);
                    if (from != null) {
                        Point2 a = new Point2(from.right(), from.centerY());
                        Point2 b = new Point2(bar.left(), bar.centerY());
                        Point2 mid = new Point2(a.x + 6f, b.y);
                        out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(a, new Point2(a.x + 6f, a.y), mid, b)), line, tc.axis,
                                5));
                        out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(mid, b, 7f), tc.axis, 5));
                    }
                }
            }
            return out.build();
        }
        // timing: axis ticks
        long span = Math.max(1, ir.span.end - ir.span.start);
        long step = niceStep(span / 8.0);
        for (long t = 0; t <= span; t += step) {
            float x = axis.left() + t * k;
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(x, axis.bottom()), new Point2(x, bottom))), thin, tc.grid,
                    1));
            out.add(new TextShape(String.valueOf(ir.span.start + t), new Point2(x, axis.centerY()), this.smallFont, tc.label, null, HAlign.Center,
                    VerticalAlignment.Middle, 6, 0f));
        }
        int index = 0;
        for (Object o : ir.tracks) {
            LabelEntry tr = (LabelEntry) o;
            Bounds row = laid.nodeBox(tr.id);
            if (row == null) {
                continue;
            }
            int color = tc.series.get(Math.floorMod(index++, tc.series.size()));
            out.add(new TextShape(tr.label.text, new Point2(row.left(), row.centerY()), this.font, c.text, null, HAlign.Start,
                    VerticalAlignment.Middle, 6, 0f));
            List<String> levels = new ArrayList<>();
            List<TimeElement> spans = new ArrayList<>();
            for (Object eo : ir.elements) {
                TimeElement e = (TimeElement) eo;
                if (tr.id.equals(e.trackId) && !"message".equals(e.payload.get("timing.kind"))) {
                    spans.add(e);
                    if (!levels.contains(e.label.text)) {
                        levels.add(e.label.text);
                    }
                }
            }
            List<Point2> wave = new ArrayList<>();
            for (TimeElement e : spans) {
                Bounds b = laid.nodeBox(e.id);
                if (b == null) {
                    continue;
                }
                String kind = String.valueOf(e.payload.get("timing.kind"));
                String state = e.label.text;
                if (kind.equals("concise")) {
                    if (!state.equals("{-}") && !state.equals("{hidden}")) {
                        float s = Math.min(4f, b.width() / 2f);
                        PathShape hex = PlantUmlPipelines.polygon(new Point2(b.left(), b.centerY()), new Point2(b.left() + s, b.top()),
                                new Point2(b.right() - s, b.top()), new Point2(b.right(), b.centerY()), new Point2(b.right() - s, b.bottom()),
                                new Point2(b.left() + s, b.bottom()));
                        out.add(new FillPathCommand(hex, (color & 0x00FFFFFF) | 0x40000000, 3));
                        out.add(new StrokePathCommand(hex, line, color, 4));
                        out.add(new TextShape(state, b.center(), this.smallFont, c.text, Float.valueOf(Math.max(4f, b.width() - 8f)), HAlign.Center,
                                VerticalAlignment.Middle, 6, 0f));
                    }
                } else {
                    float level;
                    if (kind.equals("robust")) {
                        int li = levels.indexOf(state);
                        level = levels.size() <= 1 ? b.centerY() : b.bottom() - li * (b.height() / (levels.size() - 1));
                    } else {
                        boolean high = state.equalsIgnoreCase("high") || state.equals("1") || state.equalsIgnoreCase("on");
                        level = high ? b.top() : b.bottom();
                    }
                    wave.add(new Point2(b.left(), level));
                    wave.add(new Point2(b.right(), level));
                    if (kind.equals("robust")) {
                        out.add(new TextShape(state, new Point2(b.left() + 3f, level - 2f), this.smallFont, c.text, null, HAlign.Start,
                                VerticalAlignment.Bottom, 6, 0f));
                    }
                }
            }
            if (wave.size() > 1) {
                out.add(new StrokePathCommand(PlantUmlPipelines.polyline(wave), line, color, 4));
            }
        }
        for (Object eo : ir.elements) {
            TimeElement e = (TimeElement) eo;
            if (!"message".equals(e.payload.get("timing.kind")) || e.dependencies.isEmpty()) {
                continue;
            }
            Bounds fromRow = laid.nodeBox(e.trackId);
            Bounds toRow = laid.nodeBox(((NodeId) e.dependencies.get(0)).id);
            if (fromRow == null || toRow == null) {
                continue;
            }
            Point2 a = new Point2(axis.left() + (e.range.start - ir.span.start) * k, fromRow.centerY());
            Point2 b = new Point2(axis.left() + (e.range.end - ir.span.start) * k, toRow.centerY());
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(a, b)), line, tc.axis, 7));
            out.add(new FillPathCommand(PlantUmlPipelines.arrowHead(a, b, 7f), tc.axis, 7));
            if (!e.label.text.isEmpty()) {
                out.add(new TextShape(e.label.text, new Point2((a.x + b.x) / 2f + 4f, (a.y + b.y) / 2f), this.smallFont, c.text, null, HAlign.Start,
                        VerticalAlignment.Middle, 8, 0f));
            }
        }
        return out.build();
    }

    private static long niceStep(double raw) {
        double p = Math.pow(10, Math.floor(Math.log10(Math.max(1e-9, raw))));
        for (double m : new double[] {1, 2, 5, 10}) {
            if (m * p >= raw) {
                return Math.max(1, Math.round(m * p));
            }
        }
        return Math.max(1, Math.round(10 * p));
    }
}
