/*
 * Parses sequence diagram statements one by one into a SequenceData, trying each kind of statement
 * in a fixed order: skipped keywords, autonumber, participant declarations, activations, fragment
 * openers, separators, end, notes and finally messages. Messages, notes and activations become
 * SequenceEvents in data.messages and also in the items of every fragment still open. A fragment
 * leaves openFragments at its matching end, and non-box fragments are then kept in data.notes.
 * Unmatched statements become MERMAID-E205 error diagnostics.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The statements of a Mermaid sequenceDiagram, read into a {@link SequenceData}: participant /
 * actor declarations ("participant A as Label"; also create/destroy), messages "A->>B: text" with
 * the arrows -> --> ->> -->> <<->> <<-->> -x --x -) --) and the activation shorthands (+ / -
 * before the target), activate/deactivate, notes ("Note left of|right of|over A[,B]: text"),
 * autonumber, fragments loop/alt/else/opt/par/and/critical/option/break/rect ... end (box ... end
 * groups nothing). Rows go to messages as {@link SequenceEvent}s (notes and activations too);
 * closed fragments go to notes (the IR's fragments: DiagramFactory 5 passes that list third).
 * Participants named only by messages are added in order of appearance.
 */
public final class MermaidSequenceReader {
    /**
     * The id group is lazy, so "participant A as Alice" splits into id A and label Alice. Without
     * "as", the label is the id.
     */
    private static final Pattern PARTICIPANT = Pattern.compile("^(?:create\\s+)?(participant|actor)\\s+(.+?)(?:\\s+as\\s+(.+))?$");
    /**
     * The source excludes '-', '<', '>', ':' and '+', so the arrow starts at the first such
     * character. Longer arrows are listed before their prefixes: if "->" matched in "A->>B", the
     * target would become ">B".
     */
    private static final Pattern MESSAGE = Pattern.compile("^([^\\-<>:+]+?)\\s*(<<-->>|<<->>|-->>|->>|-->|->|--x|-x|--\\)|-\\))\\s*([+-]?)\\s*([^:]+?)\\s*(?::(.*))?$");
    private static final Pattern NOTE = Pattern.compile("^(?i:note)\\s+(left of|right of|over)\\s+([^:]+?)\\s*(?::(.*))?$");
    /**
     * The word boundary keeps names such as "loopback" from opening a fragment.
     */
    private static final Pattern FRAGMENT = Pattern.compile("^(loop|alt|opt|par|critical|break|rect|box)\\b\\s*(.*)$");

    private MermaidSequenceReader() {
    }

    public static void accept(SequenceData data, List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        // Titles, accessibility lines and link, links and properties statements are accepted and
        // ignored.
        if (text.isEmpty() || text.equals("sequenceDiagram") || text.startsWith("title") || text.startsWith("accTitle")
                || text.startsWith("accDescr") || text.startsWith("link ") || text.startsWith("links ") || text.startsWith("properties ")) {
            return;
        }
        if (text.startsWith("autonumber")) {
            // The rest after "autonumber" is "off", empty or a start number. "autonumber 10"
            // numbers the next message 10, while empty or non-numeric text starts at 1.
            String rest = text.substring(10).trim();
            if (rest.equals("off")) {
                data.autonumber = null;
                return;
            }
            String[] parts = rest.isEmpty() ? new String[0] : rest.split("\\s+");
            Integer start = parts.length > 0 ? DgNumbers.toIntOrNull(parts[0]) : null;
            data.autonumber = start != null ? start : Integer.valueOf(1);
            return;
        }
        Matcher p = PARTICIPANT.matcher(text);
        if (p.matches()) {
            String id = p.group(2).trim();
            String label = p.group(3) != null ? p.group(3).trim() : id;
            // A later declaration replaces an earlier one, including an entry added implicitly by
            // a message. <br> and <br/> become line breaks.
            data.participants.put(id, new Participant(id, new TextLabel(label.replace("<br>", "\n").replace("<br/>", "\n")),
                    p.group(1).equals("actor") ? ParticipantKind.Actor : ParticipantKind.Participant));
            return;
        }
        // Destroy statements are accepted and have no effect; create is handled by the participant
        // pattern above.
        if (text.startsWith("destroy ")) {
            return;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        if (lower.startsWith("activate ") || lower.startsWith("deactivate ")) {
            boolean on = lower.startsWith("activate ");
            // Activations are recorded as Note events from and to the same participant, with the
            // activate or deactivate flag set. 9 and 11 are the lengths of the keywords with their
            // trailing space.
            String id = text.substring(on ? 9 : 11).trim();
            participant(data, id);
            add(data, new SequenceEvent(EventKind.Note, id, id, null, on, !on, false, "none", null));
            return;
        }
        Matcher f = FRAGMENT.matcher(text);
        if (f.matches()) {
            // Fragments nest: each opener pushes a new block with its label text, e.g. "loop Every
            // minute" gives kind loop and label "Every minute".
            data.openFragments.add(new FragmentBlock(f.group(1), f.group(2).trim(), new ArrayList(), new ArrayList()));
            return;
        }
        if (lower.equals("else") || lower.startsWith("else ") || lower.equals("and") || lower.startsWith("and ")
                || lower.equals("option") || lower.startsWith("option ")) {
            if (data.openFragments.isEmpty()) {
                error(data, "'" + text + "' outside a fragment");
                return;
            }
            FragmentBlock open = (FragmentBlock) data.openFragments.get(data.openFragments.size() - 1);
            List section = new ArrayList();
            // A section records how many items the innermost fragment already holds, marking where
            // it begins, plus the text after the keyword (empty for a bare "else").
            section.add(open.items.size());
            section.add(text.substring(text.indexOf(' ') > 0 ? text.indexOf(' ') + 1 : text.length()).trim());
            open.sections.add(section);
            return;
        }
        if (lower.equals("end")) {
            if (data.openFragments.isEmpty()) {
                error(data, "'end' without an open fragment");
                return;
            }
            FragmentBlock closed = (FragmentBlock) data.openFragments.remove(data.openFragments.size() - 1);
            // box groups are closed like other fragments but not kept.
            if (!closed.kind.equals("box")) {
                data.notes.add(closed);
            }
            return;
        }
        Matcher n = NOTE.matcher(text);
        if (n.matches()) {
            // "Note over A,B: x" spans from A to B; with one name, both ends are the same
            // participant. Only the first two names are used.
            String[] ids = n.group(2).split(",");
            String from = ids[0].trim();
            String to = ids.length > 1 ? ids[1].trim() : from;
            participant(data, from);
            participant(data, to);
            String position = n.group(1).startsWith("left") ? "left" : n.group(1).startsWith("right") ? "right" : "over";
            add(data, new SequenceEvent(EventKind.Note, from, to, new TextLabel(body(n.group(3))), false, false, false, "none", position));
            return;
        }
        Matcher m = MESSAGE.matcher(text);
        if (m.matches()) {
            String from = m.group(1).trim();
            String arrow = m.group(2);
            String to = m.group(4).trim();
            participant(data, from);
            participant(data, to);
            // Arrows starting with "--" are dashed. Heads: ">>" is filled, "x" cross, ")" open,
            // and plain -> and --> none.
            boolean dashed = arrow.startsWith("--") || arrow.startsWith("<<--");
            String head = arrow.endsWith(">>") ? "filled" : arrow.endsWith("x") ? "cross" : arrow.endsWith(")") ? "open" : "none";
            String label = body(m.group(5));
            // With autonumber on, the label is prefixed and the counter advances: number 3 turns
            // "hi" into "3. hi" and leaves 4.
            if (data.autonumber != null) {
                int number = data.autonumber.intValue();
                label = number + ". " + label;
                data.autonumber = Integer.valueOf(number + 1);
            }
            // A '+' before the target sets the activate flag on the message itself, and a '-' sets
            // the deactivate flag.
            add(data, new SequenceEvent(EventKind.Message, from, to, new TextLabel(label), m.group(3).equals("+"), m.group(3).equals("-"),
                    dashed, head, null));
            return;
        }
        error(data, "Unrecognised sequence statement: " + text);
    }

    private static String body(String text) {
        return text == null ? "" : text.trim().replace("<br/>", "\n").replace("<br>", "\n");
    }

    /**
     * Participants first seen in a note, message or activation are added with their id as label
     * and ParticipantKind.Participant. Existing entries are never overwritten here.
     */
    private static void participant(SequenceData data, String id) {
        if (!data.participants.containsKey(id)) {
            data.participants.put(id, new Participant(id, new TextLabel(id), ParticipantKind.Participant));
        }
    }

    private static void add(SequenceData data, SequenceEvent event) {
        data.messages.add(event);
        // Every open fragment receives the event, so an event inside nested fragments appears in
        // each of them.
        for (Object f : data.openFragments) {
            ((FragmentBlock) f).items.add(event);
        }
    }

    private static void error(SequenceData data, String message) {
        ((DiagnosticSink) data.diagnostics.secondary).add(new Diagnostic(Severity.ERROR, message, "MERMAID-E205"));
    }
}
