/*
 * Recognizes the start of a list item on the cursor's line, returning null when the text there is
 * not a marker. It consumes leading spaces, the marker and the spacing after it, measures the
 * content column, removes a task box, and wraps a one-line ListItem in a ParsedBlock that shares
 * the item's ListMarker.
 */
package unnamed;

/**
 * Starts a list item: up to three spaces, a bullet (-, +, *) or an ordered marker (1-9 digits and
 * '.' or ')'), then a space, a tab or the end of the line. The content column (contentIndent,
 * counted from where the cursor stood) is after the marker and the spaces that follow it (one
 * space when five or more follow). A "[ ] " / "[x] " box at the start of the content makes a task
 * item. Its kind is 1, so the block parser applies the list rules for interrupting a paragraph.
 */
public final class ListItemParser implements CustomBlockParser {
    @Override
    public int priority() {
        return 300;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // Columns are measured from here, so contentIndent is relative to where the cursor stood,
        // not to the start of the line.
        int startColumn = cursor.column();
        cursor.skipSpaces(3);
        char c = cursor.peek();
        boolean ordered;
        char bullet = 0;
        char delimiter = 0;
        int number = 0;
        if (c == '-' || c == '+' || c == '*') {
            ordered = false;
            bullet = c;
            cursor.next();
        } else if (c >= '0' && c <= '9') {
            ordered = true;
            int digits = 0;
            long value = 0;
            // The loop stops after 10 digits; reading a tenth digit is how an over-long number is
            // detected, and 9 digits always fit in an int.
            while (cursor.peek() >= '0' && cursor.peek() <= '9' && digits < 10) {
                value = value * 10 + (cursor.next() - '0');
                digits++;
            }
            // Rejects 10-digit numbers and digits not followed by . or ), so 1234567890. and 12x
            // start no item.
            if (digits > 9 || (cursor.peek() != '.' && cursor.peek() != ')')) {
                return null;
            }
            delimiter = cursor.next();
            number = (int) value;
        } else {
            return null;
        }
        int markerEnd = cursor.column();
        // The marker must be followed by a space, a tab or the line end, so -foo and 1.x are
        // rejected.
        if (!cursor.isEnd() && cursor.peek() != ' ' && cursor.peek() != '\t') {
            return null;
        }
        int contentIndent;
        // An empty item puts its content one column past the marker and consumes the rest of the
        // line.
        if (cursor.isBlank()) {
            contentIndent = markerEnd - startColumn + 1;
            cursor.setIndex(cursor.line.length());
        } else {
            CursorMark afterMarker = cursor.mark();
            int spaces = cursor.skipSpaces(Integer.MAX_VALUE);
            // Five or more spaces means the content starts with indented code, so only one space
            // counts: "1." followed by 6 spaces gives contentIndent 3, and 5 spaces stay in the
            // content.
            if (spaces >= 5) {
                cursor.reset(afterMarker);
                cursor.skipSpaces(1);
                contentIndent = markerEnd - startColumn + 1;
            } else {
                // For example, two leading spaces, a dash and one space give markerEnd 3, spaces 1
                // and contentIndent 4.
                contentIndent = markerEnd - startColumn + spaces;
            }
        }
        ListItem item = new ListItem();
        item.contentIndent = contentIndent;
        item.number = number;
        ListMarker marker = new ListMarker(ordered, bullet, delimiter, number, markerEnd - startColumn);
        item.marker = marker;
        String rest = cursor.rest();
        // The box needs "[", then a space, x or X, then "]", followed by a space, a tab or
        // nothing; [x]done is no task.
        if (rest.length() >= 3 && rest.charAt(0) == '[' && rest.charAt(2) == ']'
                && (rest.charAt(1) == ' ' || rest.charAt(1) == 'x' || rest.charAt(1) == 'X')
                && (rest.length() == 3 || rest.charAt(3) == ' ' || rest.charAt(3) == '\t')) {
            // x and X mark the box checked; a space leaves it unchecked.
            item.task = rest.charAt(1) != ' ';
            // Skips the three box characters and one following space, so the text no longer holds
            // the box; contentIndent keeps its value measured from the marker.
            cursor.setIndex(cursor.getIndex() + 3);
            cursor.skipSpaces(1);
        }
        // The new item covers only the line it starts on.
        item.setRange(new LineRange(lineIndex, lineIndex + 1));
        ParsedBlock open = new ParsedBlock(item, lineIndex, lineIndex, 0);
        open.marker = marker;
        open.kind = 1;
        return open;
    }
}
