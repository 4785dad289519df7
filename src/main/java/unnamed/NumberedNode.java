/*
 * Holds the delimiter character, which defaults to '*', and a number that stays 0 until it is
 * assigned.
 */
package unnamed;

/** Strong emphasis (marker is the delimiter character, written doubled: **x** or __x__). number is set by the numbering pass. */
public class NumberedNode extends v05 {
    public char marker = '*';
    public int number;

    public NumberedNode() {
    }

    public NumberedNode(char marker) {
        this.marker = marker;
    }
}
