/*
 * ParseCursor built over one line of text, adding nothing of its own.
 */
package unnamed;

/** A cursor over one source line; the name some block parsers give {@link LineReader}. */
public class tm2 extends ParseCursor {
    public tm2(String line) {
        super(line);
    }
}
