/*
 * Adds nothing to LineReader; the constructor passes the line straight through.
 */
package unnamed;

/** A cursor over one source line; the name some block parsers give {@link LineReader}. */
public class ParseCursor extends LineReader {
    public ParseCursor(String line) {
        super(line);
    }
}
