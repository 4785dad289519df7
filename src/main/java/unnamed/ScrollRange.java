/*
 * Immutable triple. value and maxValue are providers, so each read gets the figure at that moment
 * rather than one fixed at construction.
 */
package unnamed;

/** A scroll axis range (Compose's ScrollAxisRange): current value and maximum (Providers, read when asked), reversed or not. */
public final class ScrollRange {
    public final Provider value;
    public final Provider maxValue;
    public final boolean reverseScrolling;

    public ScrollRange(Provider value, Provider maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
