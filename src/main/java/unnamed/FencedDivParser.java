/*
 * Recognizes the opening line of a fenced div and returns an open ParsedBlock that holds a
 * FencedDiv, or null. It counts the colons, cleans the rest of the line into the info text, and
 * takes the name from the info's first word.
 */
package unnamed;

/**
 * Starts a fenced div: up to three spaces, three or more ':' and a name ("::: warning Title").
 * The block parser closes it on a line of at least as many colons.
 */
public final class FencedDivParser implements CustomBlockParser {
    @Override
    public int priority() {
        return 340;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // Unlike the code fence parser, this parser does not keep the skipped indent.
        cursor.skipSpaces(3);
        int colons = 0;
        while (cursor.peek() == ':') {
            cursor.next();
            colons++;
        }
        if (colons < 3) {
            return null;
        }
        String info = cursor.rest().trim();
        // Trailing colons are stripped, so '::: note :::' gives the info 'note'.
        while (info.endsWith(":")) {
            info = info.substring(0, info.length() - 1).trim();
        }
        // A braced form such as '{.tip}' is unwrapped to '.tip'; the name below loses the leading
        // dot.
        if (info.startsWith("{") && info.endsWith("}")) {
            info = info.substring(1, info.length() - 1).trim();
        }
        // A bare run of colons, with or without trailing colons, leaves no info and starts
        // nothing.
        if (info.length() == 0) {
            return null;
        }
        cursor.setIndex(cursor.line.length());
        FencedDiv div = new FencedDiv();
        div.info = info;
        int space = 0;
        while (space < info.length() && !Character.isWhitespace(info.charAt(space))) {
            space++;
        }
        String name = info.substring(0, space);
        div.name = name.startsWith(".") ? name.substring(1) : name;
        div.setRange(new LineRange(lineIndex, lineIndex + 1));
        ParsedBlock open = new ParsedBlock(div, lineIndex, lineIndex, 0);
        // Only the colon count is recorded; fenceChar and fenceIndent are not set here.
        open.fenceLength = colons;
        return open;
    }
}
