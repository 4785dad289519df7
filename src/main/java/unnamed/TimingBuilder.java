/*
 * Reads a timing diagram one line at a time and keeps what it learns in public fields. Declared
 * participants go in signals by id, finished state spans in events, each participant's unfinished
 * span in openEvents, and constraints and messages in tracks. Each line is tried against the
 * patterns in a fixed order, and the first kind that fits, including its declared-id checks, wins.
 * The current time moves only through time marks and block lines, and lastTime keeps the largest
 * time any line has named.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A PlantUML timing diagram being collected by TimelineRenderer (s7), one line at a time
 * ({@link #parse}): participants ("robust|concise|binary|analog "Label" as ID", "clock "clk" as C
 * with period 50 [pulse 15] [offset 10]"), time marks ("@100", "@+50"), state changes
 * ("ID is state [: text]", "{-}" / "{hidden}" boundaries), participant blocks ("@ID" then
 * "100 is state" / "+50 is state"), constraints ("ID@0 &lt;-&gt; @50 : text"), messages
 * ("A -&gt; B : text", "A@10 -&gt; B@20 : text"), "scale 100 as 50 pixels" and "hide time-axis".
 * A state change closes the participant's open span; open spans end at the snapshot.
 */
public class TimingBuilder {
    /**
     * Group 2 is the label (quoted, or one token), group 3 is the optional id, and group 4 is the
     * rest of the line, which is searched for clock settings.
     */
    private static final Pattern DECL = Pattern.compile("^(robust|concise|binary|analog|clock)\\s+(\"[^\"]*\"|\\S+)(?:\\s+as\\s+(\\S+))?(.*)$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern CLOCK = Pattern.compile("with\\s+period\\s+(\\d+)(?:\\s+pulse\\s+(\\d+))?(?:\\s+offset\\s+(\\d+))?",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern TIME = Pattern.compile("^@(\\+?)(-?\\d+)$");
    private static final Pattern STATE = Pattern.compile("^([\\w.]+)\\s+is\\s+(\"[^\"]*\"|\\{[^}]*\\}|[^:]+?)\\s*(?::\\s*(.*))?$");
    private static final Pattern BLOCK_STATE = Pattern.compile("^(\\+?)(-?\\d+)\\s+is\\s+(\"[^\"]*\"|\\{[^}]*\\}|[^:]+?)\\s*(?::\\s*(.*))?$");
    private static final Pattern CONSTRAINT = Pattern.compile("^([\\w.]+)@(\\+?-?\\d+)\\s*<->\\s*@(\\+?-?\\d+)\\s*(?::\\s*(.*))?$");
    private static final Pattern MESSAGE = Pattern.compile("^([\\w.]+)(?:@(\\+?-?\\d+))?\\s*-+>\\s*([\\w.]+)(?:@(\\+?-?\\d+))?\\s*(?::\\s*(.*))?$");
    private static final Pattern SCALE = Pattern.compile("^scale\\s+(\\d+)(?:\\s+as\\s+(.*))?$", Pattern.CASE_INSENSITIVE);

    public final MultiHolder results = new MultiHolder(0);
    /** The diagnostics collected (the snapshot's second list): the results holder. */
    public final MultiHolder collected = this.results;
    public final ArrayList tracks = new ArrayList();
    public final LinkedHashMap signals = new LinkedHashMap();
    public final ArrayList events = new ArrayList();
    /**
     * Maps a participant id to its span that has no end yet; there is at most one per participant,
     * and it is replaced at every state change.
     */
    public final LinkedHashMap openEvents = new LinkedHashMap();
    public long lastTime;
    public Long scale;
    public String scaleLabel;
    public boolean hideAxis;
    /**
     * The current time used by relative marks, plain state lines and messages without @. It starts
     * at 0, and only at() changes it.
     */
    private long now;
    private String block;
    /**
     * One counter is shared by constraints and messages, so ids run timing:constraint:0,
     * timing:message:1 and so on, in parse order.
     */
    private int extraCount;

    public TimingBuilder() {
    }

    /** Reads one line; the answer carries an error diagnostic when the line is not understood. */
    public final DiagramResult parse(String rawLine) {
        this.results.incrementCounter();
        String line = rawLine.trim();
        String lower = line.toLowerCase(Locale.ROOT);
        // These prefixes are matched on the lower-cased line, so the keywords are
        // case-insensitive. Such lines are accepted and change nothing.
        if (line.isEmpty() || line.startsWith("'") || line.startsWith("//") || lower.startsWith("@startuml") || lower.startsWith("@enduml")
                || lower.startsWith("@starttiming") || lower.startsWith("@endtiming") || lower.startsWith("title ") || lower.startsWith("highlight ")
                || lower.startsWith("skinparam ") || lower.startsWith("note ") || lower.startsWith("caption ") || lower.startsWith("legend")) {
            return this.results.createSnapshotState();
        }
        if (lower.equals("hide time-axis") || lower.equals("hide time axis")) {
            this.hideAxis = true;
            return this.results.createSnapshotState();
        }
        Matcher m = SCALE.matcher(line);
        if (m.matches()) {
            this.scale = Long.parseLong(m.group(1));
            this.scaleLabel = m.group(2) != null ? m.group(2).trim() : null;
            return this.results.createSnapshotState();
        }
        m = DECL.matcher(line);
        if (m.matches()) {
            String kind = m.group(1).toLowerCase(Locale.ROOT);
            String name = unquote(m.group(2));
            // Without "as", the label doubles as the id, so a quoted label with spaces becomes an
            // id that the [\w.]+ id patterns cannot name.
            String id = m.group(3) != null ? m.group(3) : name;
            TimingSignal signal = new TimingSignal(id, name, kind);
            if (kind.equals("clock")) {
                Matcher c = CLOCK.matcher(m.group(4));
                if (c.find()) {
                    signal.period = Long.parseLong(c.group(1));
                    // For clock "clk" as C with period 50 pulse 15 offset 10, this gives period
                    // 50, dutyPercent 15 × 100 / 50 = 30.0 and offset 10. A pulse with period 0 is
                    // ignored.
                    if (c.group(2) != null && signal.period > 0) {
                        signal.dutyPercent = Long.parseLong(c.group(2)) * 100.0 / signal.period;
                    }
                    if (c.group(3) != null) {
                        signal.offset = Long.parseLong(c.group(3));
                    }
                }
            }
            // Redeclaring an id replaces its signal but keeps the id's first place in the map's
            // order.
            this.signals.put(id, signal);
            return this.results.createSnapshotState();
        }
        m = TIME.matcher(line);
        if (m.matches()) {
            long t = Long.parseLong(m.group(2));
            // "@100" sets the time to 100, and "@+50" moves it 50 past the current time.
            at(m.group(1).isEmpty() ? t : this.now + t);
            this.block = null;
            return this.results.createSnapshotState();
        }
        // Only a declared id opens a block; TIME is checked first, so "@100" is always a time
        // mark.
        if (line.startsWith("@") && this.signals.containsKey(line.substring(1).trim())) {
            this.block = line.substring(1).trim();
            return this.results.createSnapshotState();
        }
        if (this.block != null) {
            m = BLOCK_STATE.matcher(line);
            if (m.matches()) {
                long t = Long.parseLong(m.group(2));
                // Block times are relative to the running time, so from 100 the lines "+50 is a"
                // and "+50 is b" land at 150 and 200.
                at(m.group(1).isEmpty() ? t : this.now + t);
                change(this.block, m.group(3), m.group(4));
                return this.results.createSnapshotState();
            }
        }
        // Constraint times may be relative to now. The pair is stored lowest first, and the
        // participant is not checked against the declarations.
        m = CONSTRAINT.matcher(line);
        if (m.matches()) {
            long from = time(m.group(2));
            long to = time(m.group(3));
            LinkedHashMap props = new LinkedHashMap();
            props.put("timing.track", "constraints");
            props.put("timing.target", m.group(1));
            String text = m.group(4) != null ? m.group(4).trim() : "";
            this.tracks.add(new TimingTrack("timing:constraint:" + (this.extraCount++), text, new TimeRange(Math.min(from, to), Math.max(from, to)),
                    "timing:track:constraints", props));
            this.lastTime = Math.max(this.lastTime, Math.max(from, to));
            return this.results.createSnapshotState();
        }
        m = MESSAGE.matcher(line);
        // A message needs both ends declared; otherwise the line falls through to STATE and,
        // failing that, to the error.
        if (m.matches() && this.signals.containsKey(m.group(1)) && this.signals.containsKey(m.group(3))) {
            long from = m.group(2) != null ? time(m.group(2)) : this.now;
            // Without times, both ends are at now; with only a start time, the end equals the
            // start, so drawExtra draws a vertical arrow.
            long to = m.group(4) != null ? time(m.group(4)) : from;
            LinkedHashMap props = new LinkedHashMap();
            props.put("timing.track", "events");
            props.put("timing.from", m.group(1));
            props.put("timing.to", m.group(3));
            String text = m.group(5) != null ? m.group(5).trim() : "";
            this.tracks.add(new TimingTrack("timing:message:" + (this.extraCount++), text, new TimeRange(Math.min(from, to), Math.max(from, to)),
                    "timing:track:events", props));
            this.lastTime = Math.max(this.lastTime, Math.max(from, to));
            return this.results.createSnapshotState();
        }
        m = STATE.matcher(line);
        if (m.matches() && this.signals.containsKey(m.group(1))) {
            change(m.group(1), m.group(2), m.group(3));
            return this.results.createSnapshotState();
        }
        return ((SourceInfo) this.results.primary).report(this.results.createError("Invalid PlantUML timing line: " + line, "PLANTUML-E016"));
    }

    private void at(long t) {
        this.now = t;
        this.lastTime = Math.max(this.lastTime, t);
    }

    /** A time mark: absolute, or "+n" after the current time. */
    private long time(String text) {
        return text.startsWith("+") ? this.now + Long.parseLong(text.substring(1)) : Long.parseLong(text);
    }

    /** The participant's open span ends now; a new one starts with the state. */
    private void change(String track, String rawState, String text) {
        String state = unquote(rawState.trim());
        TimingEvent open = (TimingEvent) this.openEvents.remove(track);
        if (open != null) {
            // The closed span ends at the later of now and its start, so a backward time mark
            // gives an empty span and never a negative one: a span opened at 100 and closed with
            // now at 50 runs from 100 to 100.
            this.events.add(new TimingEvent(open.track, open.state, open.start, Math.max(this.now, open.start), open.text, open.boundary));
        }
        // A braced state such as {-} or {hidden} is kept whole as the boundary marker, and blank
        // text is stored as null.
        String boundary = state.startsWith("{") && state.endsWith("}") ? state : null;
        this.openEvents.put(track, new TimingEvent(track, state, this.now, null, text != null && !text.isBlank() ? text.trim() : null, boundary));
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
