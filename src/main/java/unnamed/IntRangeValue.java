/*
 * Closed range view over IntSpan's first and last. contains tests both ends inclusively, so 3..3
 * contains only 3 and a range whose start is above its end contains nothing.
 */
package unnamed;

/** A closed int range start..endInclusive (Kotlin's IntRange), e.g. a token's character range. */
public class IntRangeValue extends IntSpan {
    public IntRangeValue(int start, int endInclusive) {
        super(start, endInclusive);
    }

    public final int getStart() {
        return first;
    }

    public final int getEndInclusive() {
        return last;
    }

    public final boolean contains(int value) {
        return first <= value && value <= last;
    }
}
