/*
 * Marker node with no state; only its type carries meaning.
 */
package unnamed;

/** A hard line break (two trailing spaces or a backslash before the newline). */
public class HardBreak extends rq1 {

    public HardBreak() {
    }
}
