/*
 * Checks each line against the paragraph being built. When the line is an underline, it returns a
 * heading block that covers the paragraph and the underline.
 */
package unnamed;

/**
 * Turns the paragraph above into a setext heading when the line is an underline: up to three
 * spaces, then only '=' (level 1) or only '-' (level 2), trailing spaces allowed. The heading
 * (the block parser's SetextHeadingBlock) starts where the paragraph started.
 */
public final class SetextHeadingParser implements CustomBlockParser {
    @Override
    public int priority() {
        return 150;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // Only a paragraph with text can become a heading, and this check comes before the cursor
        // moves.
        if (current == null || current.text == null || !(current.block instanceof Paragraph)) {
            return null;
        }
        cursor.skipSpaces(3);
        // Trimming drops trailing spaces, so "===   " gives level 1, while "=-=" fails the loop
        // below.
        String rest = cursor.rest().trim();
        if (rest.length() == 0) {
            return null;
        }
        char c = rest.charAt(0);
        if (c != '=' && c != '-') {
            return null;
        }
        for (int i = 0; i < rest.length(); i++) {
            if (rest.charAt(i) != c) {
                return null;
            }
        }
        // Moves the cursor to the end of the line, so the underline is consumed rather than read
        // as text.
        cursor.setIndex(cursor.line.length());
        SetextHeadingBlock heading = new SetextHeadingBlock(c == '=' ? 1 : 2);
        heading.setRange(new LineRange(current.startLine, lineIndex + 1));
        return new ParsedBlock(heading, current.startLine, lineIndex, 0);
    }
}
