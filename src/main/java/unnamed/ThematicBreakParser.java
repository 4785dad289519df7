/*
 * Recognises a line made of one marker character, '-', '*' or '_', appearing at least three times
 * with only spaces or tabs beside it, and turns it into a one-line thematic break block; any other
 * line yields null.
 */
package unnamed;

public final class ThematicBreakParser implements BlockParserFactory {
    @Override // unnamed.BlockParserFactory
    public final int priority() {
        return 210;
    }

    @Override // unnamed.BlockParserFactory
    public final boolean canContinue() {
        return true;
    }

    @Override // unnamed.BlockParserFactory
    public final ParsedBlock parse(int startLine, LineReader reader, ParsedBlock containingBlock) {
        // Moves past three positions before looking for the marker.
        reader.advance(3);
        if (!reader.isAtEnd()) {
            char ch = reader.peek();
            if (ch == '-' || ch == '*' || ch == '_') {
                String line = reader.restOfLine();
                int markerCount = 0;
                boolean valid = true;
                int i = 0;
                // For example, a rest of line "- - -" counts three markers and passes, "-- -x"
                // stops at x, "--" has only two markers, and mixing '*' with '-' also fails.
                int length = line.length();
                // only the marker character, spaces and tabs may appear on the line
                while (true) {
                    if (i < length) {
                        int i2 = i;
                        i++;
                        char c = line.charAt(i2);
                        if (c == ch) {
                            markerCount++;
                        } else if (c != ' ' && c != '\t') {
                            valid = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (valid && markerCount >= 3) {
                    BlockNode breakNode = new ThematicBreak();
                    // The span covers only startLine.
                    breakNode.lines = new LineSpan(startLine, startLine + 1);
                    ParsedBlock block = new ParsedBlock(breakNode, startLine, 0, 12);
                    // Records this parser's class name on the result.
                    block.parserName = ClassRefs.of(ThematicBreakParser.class).name();
                    return block;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
