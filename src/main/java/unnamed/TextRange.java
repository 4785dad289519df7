/*
 * Only passes start and end to the LineRange constructor.
 */
package unnamed;

/** A half-open line range [start, end); the name some parsers give {@link LineRange}. */
public class TextRange extends LineRange {
    public TextRange(int start, int end) {
        super(start, end);
    }
}
