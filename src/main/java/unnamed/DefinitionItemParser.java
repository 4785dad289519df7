/*
 * A block-start rule that recognises a definition line only after a paragraph with text or inside
 * a definition list. It returns a new DefinitionItem block, or null to decline. The cursor is
 * advanced past the marker only when the line matches.
 */
package unnamed;

/**
 * Starts a definition of a definition list: up to three spaces, ':' and a space or tab, either
 * right after a paragraph (which the block parser turns into the term) or inside a definition list.
 */
public final class DefinitionItemParser implements CustomBlockParser {
    @Override
    public int priority() {
        return 330;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // Without a current block there is nothing the definition could follow, so the rule
        // declines.
        if (current == null) {
            return null;
        }
        // A paragraph qualifies only when its text is not null.
        boolean afterParagraph = current.text != null && current.block instanceof Paragraph;
        if (!afterParagraph && !(current.block instanceof DefinitionList)) {
            return null;
        }
        cursor.skipSpaces(3);
        // A ':' that is not followed by a space or a tab, as in ":x", is not a marker, so the rule
        // declines.
        if (cursor.peek() != ':' || (cursor.peekNext() != ' ' && cursor.peekNext() != '\t')) {
            return null;
        }
        // Consumes the ':' and then up to four spaces, so the item's content starts after the
        // marker and its padding.
        cursor.next();
        cursor.skipSpaces(4);
        DefinitionItem item = new DefinitionItem();
        // The item's range covers only the current line.
        item.setRange(new LineRange(lineIndex, lineIndex + 1));
        return new ParsedBlock(item, lineIndex, lineIndex, 0);
    }
}
