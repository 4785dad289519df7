/*
 * Pairs a maximum and a minimum ZoomFactor into an immutable value with value equality. Two specs
 * built from equal limits therefore compare and hash alike, which makes them usable as map keys
 * and lets callers detect that nothing changed.
 */
package unnamed;

/**
 * How far content may be zoomed (the zoom library's ZoomSpec): the maximum and minimum limits,
 * as factors of the content's base zoom. {@link qw5} is its short name.
 */
public class ZoomRange {
    /** The default spec: up to 2x with rubber banding, down to 1x with rubber banding. */
    public static final ZoomRange DEFAULT = new ZoomRange(new ZoomFactor(2.0F, ZoomEffect.RUBBER_BANDING),
            new ZoomFactor(1.0F, ZoomEffect.RUBBER_BANDING));

    public final ZoomFactor max;
    public final ZoomFactor min;

    public ZoomRange(ZoomFactor max, ZoomFactor min) {
        this.max = max;
        this.min = min;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or foreign obj fails the instanceof check and answers false; otherwise both max
        // and min must be equal.
        return obj instanceof ZoomRange && max.equals(((ZoomRange) obj).max) && min.equals(((ZoomRange) obj).min);
    }

    @Override
    public int hashCode() {
        // Uses the multiplier 31 over the same two fields that equals compares, with max weighted
        // first.
        return max.hashCode() * 31 + min.hashCode();
    }

    @Override
    public String toString() {
        return "ZoomSpec(maximum=" + max + ", minimum=" + min + ")";
    }
}
