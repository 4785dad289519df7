/*
 * Splits the text lazily, one line per next call, tracking where the next line starts and whether
 * the last line has been returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The lines of a text, split at \r\n, \n or \r (Kotlin's lineSequence iterator). */
public class LineIterator implements Iterator<Object> {
    private final String text;
    private int position;
    private boolean done;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // A line ends at the first '\n' or '\r'; a "\r\n" pair is stepped over as one break.
        int end = position;
        while (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '\r') {
            end++;
        }
        String line = text.substring(position, end);
        // Reaching the end of the text ends iteration, so "" gives one empty line and "a\n" gives
        // "a" then "".
        if (end >= text.length()) {
            done = true;
        } else if (text.charAt(end) == '\r' && end + 1 < text.length() && text.charAt(end + 1) == '\n') {
            position = end + 2;
        } else {
            position = end + 1;
        }
        return line;
    }
}
