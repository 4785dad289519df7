/*
 * One String with a public index that every method reads or moves; peeks return '\0' past either
 * end instead of throwing. Column arithmetic expands tabs to multiples of 4 from the start of the
 * line, which skipSpaces uses to measure indentation, and mark and reset save and restore the
 * index for backtracking.
 */
package unnamed;

/**
 * A cursor over one source line, as the block parsers read it. The same object answers to every
 * name a parser uses (LineReader, ParseCursor, tm2, LineCursor are one class chain; the block
 * parser creates LineCursors). skip/advance(n) step over at most n leading spaces (indentation),
 * next()/advance() over one character.
 */
public class LineReader {
    public final String line;
    /**
     * Writing index directly skips the clamping that setIndex does.
     */
    public int index;

    public LineReader(String line) {
        this.line = line == null ? "" : line;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        // Clamped into 0..length, so setIndex(-3) gives 0.
        this.index = Math.max(0, Math.min(index, line.length()));
    }

    public final boolean isEnd() {
        return index >= line.length();
    }

    public final boolean isAtEnd() {
        return isEnd();
    }

    public final boolean atEnd() {
        return isEnd();
    }

    /** Characters left on the line. */
    public final int remaining() {
        return Math.max(0, line.length() - index);
    }

    /** The current character, or '\0' at the end. */
    public final char peek() {
        return index < line.length() ? line.charAt(index) : '\0';
    }

    /** The character after the current one, or '\0'. */
    public final char peekNext() {
        return index + 1 < line.length() ? line.charAt(index + 1) : '\0';
    }

    public final char peekAt(int offset) {
        int i = index + offset;
        // Negative offsets look behind the cursor.
        return i >= 0 && i < line.length() ? line.charAt(i) : '\0';
    }

    /** Returns the current character and moves past it ('\0' at the end). */
    public final char next() {
        if (index >= line.length()) {
            return '\0';
        }
        // The post-increment returns the current char and moves past it in one step.
        return line.charAt(index++);
    }

    /** Moves past one character. */
    public final void advance() {
        if (index < line.length()) {
            index++;
        }
    }

    /** Steps over at most max leading spaces or tabs (a tab counts as up to the next multiple of 4 columns); returns the columns skipped. */
    public final int skipSpaces(int max) {
        int columns = 0;
        while (index < line.length() && columns < max) {
            char c = line.charAt(index);
            if (c == ' ') {
                columns++;
            } else if (c == '\t') {
                // The tab's width depends on its column from the start of the line, not on the
                // columns skipped so far.
                int width = 4 - (columnAt(index) % 4);
                // A tab that would overshoot max stops the skip unless nothing was skipped yet:
                // with max 2, " \tx" stops after the space and returns 1, but "\tx" takes the tab
                // and returns 4, more than max.
                if (columns + width > max && columns > 0) {
                    break;
                }
                columns += width;
            } else {
                break;
            }
            index++;
        }
        return columns;
    }

    public final int skip(int max) {
        return skipSpaces(max);
    }

    public final int advance(int max) {
        return skipSpaces(max);
    }

    /** Column (tabs expanded to multiples of 4) of the character at position i. */
    public final int columnAt(int i) {
        int col = 0;
        for (int k = 0; k < i && k < line.length(); k++) {
            // A tab moves to the next multiple of 4, so for "a\tb" columnAt(2) is 4; positions
            // past the line end count only the characters that exist.
            col = line.charAt(k) == '\t' ? col + 4 - col % 4 : col + 1;
        }
        return col;
    }

    public final int column() {
        return columnAt(index);
    }

    /** The rest of the line from the cursor. */
    public final String rest() {
        return index < line.length() ? line.substring(index) : "";
    }

    public final String remainder() {
        return rest();
    }

    public final String readRest() {
        String rest = rest();
        // Unlike rest, this consumes the remainder and leaves the cursor at the end.
        index = line.length();
        return rest;
    }

    public final String restOfLine() {
        return rest();
    }

    public final String j() {
        return rest();
    }

    /** True when the rest of the line is empty or only spaces and tabs. */
    public final boolean isBlank() {
        // At the end of the line there is nothing left to test, so the answer is true.
        for (int i = index; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c != ' ' && c != '\t') {
                return false;
            }
        }
        return true;
    }

    public final CursorMark mark() {
        return new CursorMark(index);
    }

    public final void reset(CursorMark mark) {
        // A null mark leaves the index unchanged; a saved index is restored without clamping.
        if (mark != null) {
            index = mark.index;
        }
    }

    @Override
    public String toString() {
        // The '|' marks the cursor: "abcd" at index 2 prints as "ab|cd".
        return "LineCursor(" + line.substring(0, Math.min(index, line.length())) + "|" + rest() + ")";
    }
}
