/*
 * An immutable holder for a relation label's main line, its optional second line and the measured
 * size of each. The constructor sets all four fields once.
 */
package unnamed;

/** A measured relation label of an ER diagram: the main text (cardinality or role) and an optional second line. */
public class MarkerLabel {
    public final String text;
    public final TextSize size;
    public final String subText;
    /** The second line's size; null without a second line. */
    public final TextSize subSize;

    public MarkerLabel(String text, TextSize size, String subText, TextSize subSize) {
        this.text = text;
        this.size = size;
        this.subText = subText;
        this.subSize = subSize;
    }
}
