/*
 * Parses packet statements one at a time into a PacketModel, appending PacketFields whose bit
 * ranges are stored as text. The next free bit is recomputed each time from the last stored field.
 * Problems become MERMAID-E213 error diagnostics on the model rather than exceptions.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The statements of a Mermaid packet(-beta) diagram, read into a {@link PacketModel}: "title T"
 * and fields "start-end: \"name\"", "bit: \"name\"" or "+count: \"name\"" (the next count bits).
 * Bits are kept absolute ("start-end"); a field must start right after the previous one.
 */
public final class MermaidPacketReader {
    /**
     * Group 1 is the optional '+', group 2 the first number (or count), group 3 the optional end
     * bit, and group 4 everything after the colon.
     */
    private static final Pattern FIELD = Pattern.compile("^(\\+?)(\\d+)(?:\\s*-\\s*(\\d+))?\\s*:\\s*(.*)$");

    private MermaidPacketReader() {
    }

    public static void accept(PacketModel model, List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        // Blank, header and accessibility statements are ignored. These are prefix checks, so any
        // statement starting with "packet" is skipped.
        if (text.isEmpty() || text.startsWith("packet") || text.startsWith("accTitle") || text.startsWith("accDescr")) {
            return;
        }
        if (text.startsWith("title ")) {
            model.title = text.substring(6).trim();
            return;
        }
        Matcher m = FIELD.matcher(text);
        if (!m.matches()) {
            error(model, "Unrecognised packet statement: " + text);
            return;
        }
        // next depends on the last field added, so fields must be accepted in source order.
        int next = nextBit(model);
        int start;
        int end;
        // Relative form: "+8" after a field ending at bit 15 gives start 16 and end 23; a count of
        // 0 is rejected.
        if (!m.group(1).isEmpty()) {
            int count = Integer.parseInt(m.group(2));
            if (count <= 0) {
                error(model, "A field needs at least one bit: " + text);
                return;
            }
            start = next;
            end = next + count - 1;
        } else {
            start = Integer.parseInt(m.group(2));
            end = m.group(3) != null ? Integer.parseInt(m.group(3)) : start;
        }
        if (end < start) {
            error(model, "Field ends before it starts: " + text);
            return;
        }
        // A gap or overlap is reported, but the field is still stored with its stated bits.
        if (start != next) {
            error(model, "Field should start at bit " + next + ": " + text);
        }
        String name = m.group(4).trim();
        if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
            name = name.substring(1, name.length() - 1);
        }
        // An empty or "" name is stored as null. Bits are stored as "5" for a single bit and
        // "0-15" for a range.
        model.fields.add(new PacketField(name.isEmpty() ? null : name, start == end ? String.valueOf(start) : start + "-" + end));
    }

    /** The bit after the last field (0 for none). */
    public static int nextBit(PacketModel model) {
        if (model.fields.isEmpty()) {
            return 0;
        }
        // Parses the stored text back, so a last field "16-23" makes the next bit 24.
        int[] range = range(((PacketField) model.fields.get(model.fields.size() - 1)).bits);
        return range[1] + 1;
    }

    /** "a-b" or "a" as {a, b}. */
    public static int[] range(String bits) {
        // Spaces around the numbers are allowed. A non-numeric part, or a number beyond int range,
        // makes parseInt throw NumberFormatException.
        int dash = bits.indexOf('-');
        int a = Integer.parseInt((dash >= 0 ? bits.substring(0, dash) : bits).trim());
        int b = dash >= 0 ? Integer.parseInt(bits.substring(dash + 1).trim()) : a;
        return new int[]{a, b};
    }

    private static void error(PacketModel model, String message) {
        model.diagnostics.add(new Diagnostic(Severity.ERROR, message, "MERMAID-E213"));
    }
}
