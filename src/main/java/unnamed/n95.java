/*
 * Finds caret targets for key commands from the field's string g.b and its packed selection. Only
 * the low 32 bits, the selection end, are ever read. Line starts and ends come from searching for
 * '\n', and word boundaries come from a fresh BreakIterator word instance on each call.
 */
package unnamed;

import java.text.BreakIterator;

/**
 * A text field's text and selection prepared for a key command (Compose's
 * TextFieldPreparedSelection) under its short name: g the text, f the selection (packed TextRange:
 * start in the high 32 bits, end in the low). The offsets it finds are around the selection's end;
 * null means there is none. Lines are the text's '\n'-separated lines.
 */
public final class n95 {
    public final gj g;
    public final long f;

    public n95(gj text, long selection) {
        this.g = text;
        this.f = selection;
    }

    private int end() {
        // Masking keeps the low 32 bits: for f = (3L << 32) | 7 the end is 7.
        return (int) (f & 0xFFFFFFFFL);
    }

    private Integer wordBoundary(boolean forward) {
        String text = g.b;
        if (text.isEmpty()) {
            return null;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        // Clamping to the range 0 through length keeps an out-of-range end from reaching the
        // iterator.
        int end = Math.max(0, Math.min(end(), text.length()));
        // Moving forward at the text's end, or backward at 0, has no boundary, so DONE is used
        // without asking the iterator, and null is returned.
        int at = forward ? (end >= text.length() ? BreakIterator.DONE : words.following(end))
                : (end <= 0 ? BreakIterator.DONE : words.preceding(end));
        return at == BreakIterator.DONE ? null : at;
    }

    /** The line end at or after the selection's end. */
    public Integer b() {
        String text = g.b;
        int end = Math.min(end(), text.length());
        int newline = text.indexOf('\n', end);
        // With no newline after the end, the caret is on the last line, which ends at the text
        // length: in "ab\ncd" an end of 4 gives 5.
        return newline < 0 ? text.length() : newline;
    }

    /** The start of the line holding the selection's end. */
    public Integer c() {
        String text = g.b;
        int end = Math.min(end(), text.length());
        // Searching from end - 1 keeps a caret just after a newline on its own line: in "ab\ncd"
        // an end of 3 finds the newline at 2 and gives 3.
        return end == 0 ? 0 : text.lastIndexOf('\n', end - 1) + 1;
    }

    /** The next word boundary after the selection's end. */
    public Integer d() {
        return wordBoundary(true);
    }

    /** The previous word boundary before the selection's end. */
    public Integer e() {
        return wordBoundary(false);
    }
}
