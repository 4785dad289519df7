/*
 * Adds no behavior; it only passes the line to tm2's constructor.
 */
package unnamed;

/** A cursor over one source line; the name some block parsers give {@link LineReader}. */
public class LineCursor extends tm2 {
    public LineCursor(String line) {
        super(line);
    }
}
