/*
 * Turns the lines of a PlantUML sequence diagram into participants, events, fragments and
 * properties, reading one line per resolveFont call, then hands a snapshot of them to a
 * DiagramDrawer for layout and drawing. resolveFont runs each trimmed line through a fixed order
 * of checks: block comment, open note, ignored directives, title, autonumber, skinparam, box,
 * declaration, divider, delay, note, fragment, else/end, activation and return. A line that passes
 * all of these falls through to message parsing. Open fragments, the activation stack, an open box
 * and a multi-line note are kept as state between calls. resolveDefault closes whatever is still
 * open, and reset clears everything for the next diagram.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The PlantUML sequence-diagram plugin ({@link TextStyleProvider}): resolveFont reads one body line
 * (between @startuml and @enduml), resolveDefault closes the body (unclosed notes, fragments and
 * boxes are reported), resolveSpan lays the sequence IR ({@link ListData}) out with
 * {@link SequenceDiagramLayout} and draws it with {@link PlantUmlSequenceRenderer}.
 * <p>
 * Understood: participant/actor/boundary/control/entity/database/collections/queue declarations
 * ("Long name" as X, X as "Long name"), messages (->, -->, ->>, <-, ->x, ->o, with ++/-- activation
 * suffixes and ": text"), activate/deactivate/destroy, return, notes (left of/right of/over, one line
 * or up to "end note"), alt/opt/loop/par/break/critical/group ... else ... end, "== divider ==",
 * "..." delays, "|||" spacers, autonumber, title, box ... end box, skinparam sequence styles, and
 * comments. Anything else gives a warning and is skipped.
 */
public final class PlantUmlSequenceDiagram implements TextStyleProvider {
    /**
     * Group 1 is the keyword, which declare maps to a ParticipantKind; group 2 is the rest of the
     * line, including any "as" alias.
     */
    private static final Pattern DECL = Pattern.compile(
            "^(participant|actor|boundary|control|entity|database|collections|queue)\\s+(.+)$", Pattern.CASE_INSENSITIVE);
    /**
     * Groups: 1 is the left endpoint (a quoted name, a bare name, or "[" or "]" for an off-diagram
     * end), 2 the left head, 3 the shaft (one or two dashes, or a bracketed style between dashes),
     * 4 the right head, 5 the right endpoint and 6 the activation suffix. The label after the
     * colon is cut off before matching.
     */
    private static final Pattern MESSAGE = Pattern.compile(
            "^(\"[^\"]+\"|[\\p{L}\\p{N}_.@]+|\\[|\\])?\\s*(<<|<|x|o|\\\\\\\\|\\\\|//|/)?(-{1,2}|-\\[[^\\]]*\\]-?)(>>|>|x|o|\\\\\\\\|\\\\|//|/)?\\s*"
                    + "(\"[^\"]+\"|[\\p{L}\\p{N}_.@]+|\\[|\\])?\\s*(\\+\\+|--|\\*\\*|!!)?\\s*$");
    /**
     * Group 3 is present only for a one-line note with ": text"; without it, the note body follows
     * on later lines.
     */
    private static final Pattern NOTE = Pattern.compile(
            "^[hr]?note\\s+(left of|right of|left|right|over)\\s*([^:]*?)\\s*(?::\\s*(.*))?$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FRAGMENT = Pattern.compile("^(alt|opt|loop|par|break|critical|group)\\b\\s*(.*)$", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1, the element, is optional and defaults to "sequence". The property and its value are
     * stored as a style property here, not applied.
     */
    private static final Pattern SKINPARAM = Pattern.compile(
            "^skinparam\\s+(sequence|participant|actor|boundary|control|entity|database|collections|queue|note|box)?"
                    + "(fontsize|fontname|thickness|linethickness|shadowing)\\s+(.+)$", Pattern.CASE_INSENSITIVE);

    /** An open fragment. */
    private static final class Frame {
        final String kind;
        final String label;
        /**
         * Collects every event added while this frame is open, including events inside nested
         * frames, because add() appends to all open frames.
         */
        final ArrayList items = new ArrayList();
        /**
         * Each section is a two-element list: the item index where an else starts, then its guard
         * text. For example, an alt with three events before "else failure" gets [3, "failure"].
         */
        final ArrayList sections = new ArrayList();

        Frame(String kind, String label) {
            this.kind = kind;
            this.label = label;
        }
    }

    public final ComponentFactory host;
    public final DiagramTheme theme;
    public final DiagramDrawer drawer;
    /**
     * Maps participant id to Participant in first-seen order. Layout and rendering use this order,
     * and redeclaring an id keeps its original position.
     */
    public final LinkedHashMap participants = new LinkedHashMap();
    public final ArrayList events = new ArrayList();
    /**
     * Holds closed fragments in the order they were closed, so an inner fragment comes before the
     * one that encloses it.
     */
    public final ArrayList fragments = new ArrayList();
    public final LinkedHashMap properties = new LinkedHashMap();
    public final ArrayList diagnostics = new ArrayList();
    /**
     * Open fragments, outermost first; else and end act on the last one.
     */
    private final ArrayList<Frame> frames = new ArrayList<>();
    /**
     * Ids activated and not yet deactivated; return pops the last one.
     */
    private final ArrayList<String> activeStack = new ArrayList<>();
    /**
     * Finished boxes, each encoded as "label|id1,id2" with any | in the label escaped.
     */
    private final ArrayList<String> boxes = new ArrayList<>();
    private String openBox;
    /**
     * Ids first seen while a box is open; null when no box is open.
     */
    private ArrayList<String> openBoxMembers;
    /**
     * Non-null exactly while a multi-line note is open; noteHeader holds its position word and its
     * target text.
     */
    private StringBuilder noteText;
    private String[] noteHeader;
    private boolean inBlockComment;
    /**
     * The next message number, or null when numbering is off. stoppedAutonumber keeps the value
     * from "autonumber stop" for a later resume.
     */
    private Integer autonumber;
    private int autonumberStep = 1;
    private Integer stoppedAutonumber;
    public String title;
    /**
     * Count of lines read so far; it prefixes diagnostics and goes into every result.
     */
    public long line;

    public PlantUmlSequenceDiagram(DiagramHost host, DiagramTheme theme) {
        // A host that is already a ComponentFactory is used directly. Any other host is wrapped so
        // text is measured through its create method, and a null host falls back to
        // DiagramTextMeasurer.INSTANCE. The layout and the renderer get the same factory, so
        // measuring and drawing agree.
        this.host = host instanceof ComponentFactory ? (ComponentFactory) host
                : host != null ? (text, f, w) -> host.create(text, f, w) : DiagramTextMeasurer.INSTANCE;
        this.theme = theme;
        this.drawer = new DiagramDrawer(this.host, DiagramType.PLANTUML, null, new SequenceDiagramLayout(this.host),
                new PlantUmlSequenceRenderer(this.host, theme), null, null, null, null);
    }

    @Override
    public void reset() {
        // All parsed state, counters and the drawer's retained output return to their initial
        // values, so one instance can read diagram after diagram.
        participants.clear();
        events.clear();
        fragments.clear();
        properties.clear();
        diagnostics.clear();
        frames.clear();
        activeStack.clear();
        boxes.clear();
        openBox = null;
        openBoxMembers = null;
        noteText = null;
        noteHeader = null;
        inBlockComment = false;
        autonumber = null;
        autonumberStep = 1;
        stoppedAutonumber = null;
        title = null;
        line = 0;
        drawer.clear();
    }

    private DiagramResult result(List items) {
        return new DiagramResult(items, line);
    }

    private DiagramResult problem(Severity severity, String message, String code) {
        // The message is prefixed with the current line number and also kept in diagnostics, so
        // resolveSpan passes it on to the drawer.
        Diagnostic d = new Diagnostic(severity, "Line " + line + ": " + message, code);
        diagnostics.add(d);
        List items = new ArrayList();
        items.add(new DiagramNodeResult(d));
        return result(items);
    }

    private static String unquote(String s) {
        s = s.trim();
        // Strips only a matching pair of quotes around the whole trimmed text. A lone quote
        // character is returned unchanged, because the length must be at least 2.
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    /** The text of a label with PlantUML's \n line breaks. */
    private static String text(String s) {
        return s.replace("\\n", "\n").trim();
    }

    /**
     * On first reference, creates a plain participant labelled with its own id, so messages and
     * notes may name undeclared participants. A new id is also recorded as a member of the open
     * box.
     */
    private Participant participant(String id) {
        Participant p = (Participant) participants.get(id);
        if (p == null) {
            p = new Participant(id, new TextLabel(id), ParticipantKind.Participant);
            participants.put(id, p);
            if (openBoxMembers != null) {
                openBoxMembers.add(id);
            }
        }
        return p;
    }

    private void add(SequenceEvent e) {
        events.add(e);
        // Appending to every open frame, not just the innermost, lets an outer fragment's item
        // list include the events of its nested fragments.
        for (Frame f : frames) {
            f.items.add(e);
        }
    }

    /**
     * firstId and lastId give the first and last participants in declaration order; dividers and
     * delays span from one to the other.
     */
    private String firstId() {
        return participants.isEmpty() ? null : (String) participants.keySet().iterator().next();
    }

    private String lastId() {
        String last = null;
        for (Object k : participants.keySet()) {
            last = (String) k;
        }
        return last;
    }

    /** Reads one body line. */
    @Override
    public DiagramResult resolveFont(String rawLine) {
        // The counter rises on every line, blank and comment lines included, so diagnostics point
        // at the real line within the body.
        line++;
        String s = rawLine.trim();
        // Inside a block comment, every line is swallowed until one ends with '/.
        if (inBlockComment) {
            if (s.endsWith("'/")) {
                inBlockComment = false;
            }
            return result(new ArrayList());
        }
        // While a note is open, every line is body text until one of the end-note forms. Words
        // such as end or else inside a note therefore never reach the fragment logic.
        if (noteText != null) {
            if (s.equalsIgnoreCase("end note") || s.equalsIgnoreCase("endnote") || s.equalsIgnoreCase("end hnote")
                    || s.equalsIgnoreCase("end rnote")) {
                addNote(noteHeader[0], noteHeader[1], noteText.toString());
                noteText = null;
                noteHeader = null;
            } else {
                if (noteText.length() > 0) {
                    noteText.append('\n');
                }
                noteText.append(rawLine.trim());
            }
            return result(new ArrayList());
        }
        if (s.isEmpty() || s.startsWith("'")) {
            return result(new ArrayList());
        }
        if (s.startsWith("/'")) {
            // A one-line block comment such as /' x '/ closes itself. A line shorter than 4
            // characters still opens a block, because its closing mark would overlap the opening
            // one.
            inBlockComment = !s.endsWith("'/") || s.length() < 4;
            return result(new ArrayList());
        }
        String lower = s.toLowerCase(Locale.ROOT);
        // These directives are accepted without effect and give no warning.
        if (lower.startsWith("@startuml") || lower.startsWith("@enduml") || lower.equals("newpage") || lower.startsWith("newpage ")
                || lower.startsWith("hide ") || lower.startsWith("show ") || lower.startsWith("!")
                || lower.matches("(footer|header|caption|legend)(\\s.*)?") || lower.equals("endlegend")) {
            return result(new ArrayList());
        }
        if (lower.startsWith("title ")) {
            // substring(6) skips "title ", and any \n in the title becomes a line break.
            title = text(s.substring(6));
            properties.put("plantuml.title", title);
            return result(new ArrayList());
        }
        if (lower.equals("autonumber") || lower.startsWith("autonumber ")) {
            // substring(10) skips the word autonumber. "autonumber 10 5" numbers messages 10, 15,
            // 20 and so on. "stop" saves the counter, and "resume" continues from the current or
            // saved counter, keeping the previous step unless a new one is given. A non-numeric
            // first word leaves start 1, step 1.
            String rest = s.substring(10).trim();
            Integer start = 1;
            int step = 1;
            if (!rest.isEmpty()) {
                String[] words = rest.split("\\s+");
                String first = words[0];
                Integer inc = words.length > 1 ? StringMatching.toIntOrNull(words[1]) : null;
                if (first.equalsIgnoreCase("stop")) {
                    if (autonumber != null) {
                        stoppedAutonumber = autonumber;
                    }
                    autonumber = null;
                    properties.remove("plantuml.sequence.autonumber");
                    return result(new ArrayList());
                }
                if (first.equalsIgnoreCase("resume")) {
                    start = autonumber != null ? autonumber : stoppedAutonumber != null ? stoppedAutonumber : 1;
                    step = inc != null ? inc : autonumberStep;
                } else {
                    Integer n = StringMatching.toIntOrNull(first);
                    if (n != null) {
                        start = n;
                        step = inc != null ? inc : 1;
                    }
                }
            }
            autonumber = start;
            autonumberStep = step;
            // The property records only the starting number, not the step.
            properties.put("plantuml.sequence.autonumber", String.valueOf(start));
            return result(new ArrayList());
        }
        Matcher m = SKINPARAM.matcher(s);
        if (m.matches()) {
            String element = m.group(1) == null ? "sequence" : m.group(1).toLowerCase(Locale.ROOT);
            String prop = m.group(2).toLowerCase(Locale.ROOT);
            // Both thickness and linethickness map to lineThickness. For example, "skinparam
            // noteFontSize 14" stores "14" under plantuml.sequence.style.note.fontSize.
            String key = prop.equals("fontsize") ? "fontSize" : prop.equals("fontname") ? "fontName"
                    : prop.equals("shadowing") ? "shadowing" : "lineThickness";
            properties.put("plantuml.sequence.style." + element + "." + key, unquote(m.group(3)));
            return result(new ArrayList());
        }
        if (lower.startsWith("skinparam")) {
            // Any skinparam the pattern does not cover, such as one for arrows, lands here.
            return problem(Severity.WARNING, "Unsupported skinparam ignored: " + s, "PLANTUML-W001");
        }
        if (lower.matches("box(\\s.*)?")) {
            String rest = s.substring(3).trim();
            String label = rest;
            int hash = rest.lastIndexOf(" #");
            // A colour-only argument such as "#abc" gives an empty label. Otherwise everything
            // from the last " #" on is dropped, so `box "Web" #abc` is labelled Web.
            if (rest.startsWith("#") && !rest.contains(" ")) {
                label = "";
            } else if (hash >= 0) {
                label = rest.substring(0, hash);
            }
            openBox = unquote(label);
            openBoxMembers = new ArrayList<>();
            return result(new ArrayList());
        }
        if (lower.equals("end box") || lower.equals("endbox")) {
            if (openBox == null) {
                return problem(Severity.WARNING, "'end box' without an open box", "PLANTUML-W002");
            }
            // For example, a box labelled A|B with members X and Y becomes "A\|B|X,Y". All boxes
            // are re-joined with "||", so the property always holds the full list.
            boxes.add(openBox.replace("|", "\\|") + "|" + String.join(",", openBoxMembers));
            properties.put("plantuml.sequence.boxes", String.join("||", boxes));
            openBox = null;
            openBoxMembers = null;
            return result(new ArrayList());
        }
        m = DECL.matcher(s);
        if (m.matches()) {
            return declare(m.group(1), m.group(2));
        }
        // Requiring at least 4 characters keeps "==" and "===" from being read as dividers with
        // overlapping marks.
        if (s.startsWith("==") && s.endsWith("==") && s.length() >= 4) {
            String label = s.substring(2, s.length() - 2).trim();
            // A divider needs participants to span, so one that appears before any participant is
            // dropped with a warning.
            if (participants.isEmpty()) {
                return problem(Severity.WARNING, "Divider before any participant ignored", "PLANTUML-W002");
            }
            add(new SequenceEvent(EventKind.Divider, firstId(), lastId(), new TextLabel(label), false, false, false, "none", null));
            return result(new ArrayList());
        }
        if (s.startsWith("...") || s.startsWith("|||") || (s.startsWith("||") && s.endsWith("||"))) {
            // A "..." delay may carry a label between the dots: "... 5 minutes ..." gives "5
            // minutes". The "|||" and "||n||" spacers carry none. Before any participant these
            // lines are dropped silently, unlike dividers.
            String label = s.startsWith("...") ? s.replaceAll("^\\.{3}|\\.{3}$", "").trim() : "";
            if (participants.isEmpty()) {
                return result(new ArrayList());
            }
            add(new SequenceEvent(EventKind.Delay, firstId(), lastId(), new TextLabel(label), false, false, true, "none", null));
            return result(new ArrayList());
        }
        m = NOTE.matcher(s);
        if (m.matches()) {
            String where = m.group(1).toLowerCase(Locale.ROOT);
            // The text between the position and the colon, possibly a comma-separated list of
            // names.
            String who = m.group(2).trim();
            if (m.group(3) != null) {
                addNote(where, who, m.group(3));
            } else {
                noteHeader = new String[]{where, who};
                noteText = new StringBuilder();
            }
            return result(new ArrayList());
        }
        m = FRAGMENT.matcher(s);
        if (m.matches()) {
            // A fragment opens a Frame and emits no event; \n in its label becomes a line break.
            frames.add(new Frame(m.group(1).toLowerCase(Locale.ROOT), text(m.group(2))));
            return result(new ArrayList());
        }
        if (lower.equals("else") || lower.startsWith("else ")) {
            if (frames.isEmpty()) {
                return problem(Severity.ERROR, "'else' outside a fragment", "PLANTUML-E003");
            }
            Frame f = frames.get(frames.size() - 1);
            List section = new ArrayList();
            // The section start is the number of items so far, which lets the renderer find the
            // first event after the else.
            section.add(f.items.size());
            section.add(text(s.substring(4)));
            f.sections.add(section);
            return result(new ArrayList());
        }
        if (lower.equals("end")) {
            if (frames.isEmpty()) {
                return problem(Severity.ERROR, "'end' without an open fragment", "PLANTUML-E003");
            }
            Frame f = frames.remove(frames.size() - 1);
            // The Frame's lists are copied into the FragmentBlock.
            fragments.add(new FragmentBlock(f.kind, f.label, new ArrayList(f.items), new ArrayList(f.sections)));
            return result(new ArrayList());
        }
        if (lower.startsWith("activate ") || lower.startsWith("deactivate ") || lower.startsWith("destroy ")) {
            // Only the second word is used as the id; destroy is handled like deactivate.
            String[] parts = s.split("\\s+");
            String id = unquote(parts[1]);
            participant(id);
            boolean on = lower.startsWith("activate ");
            if (on) {
                activeStack.add(id);
            } else {
                // ArrayList.remove(Object) drops only the first occurrence, so an id activated
                // twice stays on the stack after one deactivate.
                activeStack.remove(id);
            }
            // Activation changes are stored as Note events with no text and differing activate and
            // deactivate flags. The renderer draws only notes whose two flags are equal, so these
            // produce no note box.
            add(new SequenceEvent(EventKind.Note, id, id, null, on, !on, false, "none", null));
            return result(new ArrayList());
        }
        if (lower.equals("return") || lower.startsWith("return ")) {
            // The length check skips "return" plus its space; a bare return gets an empty label.
            return returnMessage(s.length() > 6 ? text(s.substring(6)) : "");
        }
        return message(s);
    }

    /**
     * Both alias orders are handled: `participant "Long Name" as L` and `participant L as "Long
     * Name"` both give id L with label Long Name. Without "as", the id and the label are the same
     * text.
     */
    private DiagramResult declare(String keyword, String rest) {
        String r = rest.trim();
        // Trailing colour, order and stereotype are not drawn.
        r = r.replaceAll("\\s+#\\S+$", "").replaceAll("\\s+order\\s+-?\\d+$", "").replaceAll("\\s*<<[^>]*>>", "").trim();
        String id;
        String label;
        Matcher as = Pattern.compile("^(\"[^\"]+\"|\\S+)\\s+as\\s+(\"[^\"]+\"|\\S+)$", Pattern.CASE_INSENSITIVE).matcher(r);
        if (as.matches()) {
            String a = as.group(1);
            String b = as.group(2);
            if (a.startsWith("\"")) {
                label = unquote(a);
                id = unquote(b);
            } else {
                id = a;
                label = unquote(b);
            }
        } else {
            id = unquote(r);
            label = id;
        }
        ParticipantKind kind = ParticipantKind.ofKeyword(keyword);
        boolean known = participants.containsKey(id);
        // Putting an existing key keeps its place in the LinkedHashMap, so redeclaring changes the
        // kind and label without moving the column. Box membership is recorded only for new ids.
        participants.put(id, new Participant(id, new TextLabel(text(label)), kind));
        if (!known && openBoxMembers != null) {
            openBoxMembers.add(id);
        }
        return result(new ArrayList());
    }

    private void addNote(String where, String who, String body) {
        // Only the first and last names of a comma list are used, so "note over A, B, C" spans A
        // to C. With no name, the note attaches to the first participant, or to a participant
        // named "note" when none exists yet.
        String[] ids = who.split(",");
        String from = unquote(ids[0]);
        String to = ids.length > 1 ? unquote(ids[ids.length - 1]) : from;
        if (from.isEmpty()) {
            from = firstId() != null ? firstId() : "note";
            to = from;
        }
        participant(from);
        participant(to);
        // Both "left of" and "left" give left, and both right forms give right; only "over"
        // reaches the last branch.
        String position = where.startsWith("left") ? "left" : where.startsWith("right") ? "right" : "over";
        add(new SequenceEvent(EventKind.Note, from, to, new TextLabel(text(body)), false, false, false, "none", position));
    }

    /**
     * Each call uses up one number. With the counter at 10 and a step of 5, "hello" becomes "10
     * hello" and the counter moves to 15; an empty label becomes just "10".
     */
    private String numbered(String label) {
        if (autonumber == null) {
            return label;
        }
        String n = String.valueOf(autonumber);
        autonumber = autonumber + autonumberStep;
        return label.isEmpty() ? n : n + " " + label;
    }

    private DiagramResult returnMessage(String label) {
        // Pops the most recently activated participant. It then scans events backwards for the
        // last message sent to it from another participant, and that sender receives the return;
        // with no such message, the return goes to the callee itself. The return is dashed, has an
        // open head, deactivates, and uses up an autonumber.
        if (activeStack.isEmpty()) {
            return problem(Severity.WARNING, "'return' without an activated participant", "PLANTUML-W003");
        }
        String callee = activeStack.remove(activeStack.size() - 1);
        String caller = callee;
        for (int i = events.size() - 1; i >= 0; i--) {
            SequenceEvent e = (SequenceEvent) events.get(i);
            if (e.kind == EventKind.Message && e.to.equals(callee) && !e.from.equals(callee)) {
                caller = e.from;
                break;
            }
        }
        add(new SequenceEvent(EventKind.Message, callee, caller, new TextLabel(numbered(label)), false, true, true, "open", null));
        return result(new ArrayList());
    }

    /**
     * Example: `Bob <-- Alice : hi` splits at the colon and matches with left head "<" and shaft
     * "--". It is therefore dashed, and since only the left side has a head, the direction flips
     * to Alice to Bob with a filled head.
     */
    private DiagramResult message(String s) {
        String left = s;
        String label = "";
        int colon = indexOfColon(s);
        if (colon >= 0) {
            left = s.substring(0, colon);
            label = text(s.substring(colon + 1));
        }
        Matcher m = MESSAGE.matcher(left.trim());
        // A line is rejected when the pattern fails, when neither side has a head (as in A -- B),
        // or when both endpoints are missing.
        if (!m.matches() || (m.group(2) == null && m.group(4) == null) || (m.group(1) == null && m.group(5) == null)) {
            return problem(Severity.WARNING, "Unsupported sequence statement ignored: " + s, "PLANTUML-W002");
        }
        String a = m.group(1) != null ? unquote(m.group(1)) : "[";
        String b = m.group(5) != null ? unquote(m.group(5)) : "]";
        String leftHead = m.group(2);
        String rightHead = m.group(4);
        boolean dashed = m.group(3).startsWith("--") || m.group(3).endsWith("--") || m.group(3).matches("-\\[[^\\]]*\\]-");
        String from = a;
        String to = b;
        String head = headName(rightHead);
        if (rightHead == null && leftHead != null) {
            from = b;
            to = a;
            head = headName(leftHead);
        }
        // An off-diagram end "[" or "]" collapses onto the other endpoint, so "[-> A" becomes a
        // self message on A.
        if (from.equals("[") || from.equals("]")) {
            from = to;
        }
        if (to.equals("[") || to.equals("]")) {
            to = from;
        }
        participant(from);
        participant(to);
        String suffix = m.group(6);
        // ++ activates the receiver and -- deactivates the sender, both through activeStack, so a
        // later return sees the change.
        boolean activate = "++".equals(suffix);
        boolean deactivate = "--".equals(suffix);
        if (activate) {
            activeStack.add(to);
        }
        if (deactivate) {
            activeStack.remove(from);
        }
        if ("**".equals(suffix) && !participants.containsKey(to)) {
            participant(to);
        }
        add(new SequenceEvent(EventKind.Message, from, to, new TextLabel(numbered(label)), activate, deactivate, dashed, head, null));
        // "!!" adds a textless deactivating event on the receiver right after the message.
        if ("!!".equals(suffix)) {
            add(new SequenceEvent(EventKind.Note, to, to, null, false, true, false, "none", null));
        }
        return result(new ArrayList());
    }

    /**
     * Colons inside quotes are skipped, so a quoted name may contain one: in `"a:b" -> C : hi` the
     * split falls after C.
     */
    private static int indexOfColon(String s) {
        boolean quoted = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ':' && !quoted) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Doubled heads (>> and <<) and doubled slashes map to open, single slashes to half, and x and
     * o to cross and circle. A plain > or < falls through to filled, and no head gives none.
     */
    private static String headName(String head) {
        if (head == null) {
            return "none";
        }
        switch (head) {
            case ">>":
            case "<<":
            case "\\\\":
            case "//":
                return "open";
            case "x":
                return "cross";
            case "o":
                return "circle";
            case "\\":
            case "/":
                return "half";
            default:
                return "filled";
        }
    }

    /** Ends the body: unclosed notes, fragments and boxes are reported. */
    @Override
    public DiagramResult resolveDefault(boolean bodyEndSeen) {
        // Each construct still open adds an error or a warning to both diagnostics and the
        // returned items. An open note is kept as if it had been ended. Open fragments are closed
        // innermost first, the same order end would use. An open box is dropped without recording
        // its members.
        List items = new ArrayList();
        if (noteText != null) {
            Diagnostic d = new Diagnostic(Severity.ERROR, "Unclosed note block before end of PlantUML block", "PLANTUML-E006");
            diagnostics.add(d);
            items.add(new DiagramNodeResult(d));
            addNote(noteHeader[0], noteHeader[1], noteText.toString());
            noteText = null;
            noteHeader = null;
        }
        while (!frames.isEmpty()) {
            Frame f = frames.remove(frames.size() - 1);
            Diagnostic d = new Diagnostic(Severity.ERROR, "Unclosed '" + f.kind + "' fragment before end of PlantUML block", "PLANTUML-E003");
            diagnostics.add(d);
            items.add(new DiagramNodeResult(d));
            fragments.add(new FragmentBlock(f.kind, f.label, new ArrayList(f.items), new ArrayList(f.sections)));
        }
        if (openBox != null) {
            Diagnostic d = new Diagnostic(Severity.WARNING, "Unclosed box before end of PlantUML block", "PLANTUML-W002");
            diagnostics.add(d);
            items.add(new DiagramNodeResult(d));
            openBox = null;
            openBoxMembers = null;
        }
        return result(items);
    }

    /** The sequence IR as read so far (open fragments included as they stand). */
    public ListData snapshot() {
        // Closed fragments come first, then still-open frames outermost first. The "frag#i"
        // indices used by layout and rendering follow this combined order.
        List frags = new ArrayList(fragments);
        for (Frame f : frames) {
            frags.add(new FragmentBlock(f.kind, f.label, new ArrayList(f.items), new ArrayList(f.sections)));
        }
        Map props = new LinkedHashMap(properties);
        return new ListData(new ArrayList(participants.values()), new ArrayList(events), frags, DiagramType.PLANTUML,
                new DiagramStyle(null, props, 2));
    }

    /** Lays out and draws the IR as read so far. */
    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        // Builds from a fresh snapshot and a copy of the diagnostics on every call, so a partial
        // diagram can be drawn mid-stream.
        return drawer.buildResult(previous, seq, isFinal, snapshot(), new ArrayList(diagnostics));
    }
}
