/*
 * Mutable counter starting at 0, shared by reference and updated in place.
 */
package unnamed;

/** A line parser's position: value counts the lines read so far (each line's answer carries it). */
public final class LineOffset {
    public long value;
}
