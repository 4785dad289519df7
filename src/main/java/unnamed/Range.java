/*
 * Subclass of LineRange that adds nothing; the constructor passes start and end straight through.
 */
package unnamed;

/** A half-open line range [start, end); the name some parsers give {@link LineRange}. */
public class Range extends LineRange {
    public Range(int start, int end) {
        super(start, end);
    }
}
