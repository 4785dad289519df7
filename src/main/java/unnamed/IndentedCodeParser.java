/*
 * Block-start rule for indented code: it returns a one-line RawBlock with offset 0 when the line
 * qualifies, and null otherwise.
 */
package unnamed;

/** Starts an indented code block (RawBlock): a non-blank line indented by four or more columns; it never interrupts a paragraph. */
public final class IndentedCodeParser implements CustomBlockParser {
    @Override
    public int priority() {
        return 20;
    }

    @Override
    public boolean canContainLines() {
        return false;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // A current block that has text is an open paragraph, which indented code must not
        // interrupt.
        if (current != null && current.text != null) {
            return null;
        }
        if (cursor.isBlank()) {
            return null;
        }
        // skipSpaces reports how many of the four required columns were found; fewer than four
        // means the line is not code.
        if (cursor.skipSpaces(4) < 4) {
            return null;
        }
        RawBlock raw = new RawBlock();
        raw.setRange(new LineRange(lineIndex, lineIndex + 1));
        return new ParsedBlock(raw, lineIndex, lineIndex, 0);
    }
}
