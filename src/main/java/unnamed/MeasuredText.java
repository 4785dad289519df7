/*
 * Lets one measured size stand in for several size types, and converts any TextSize into one.
 */
package unnamed;

/**
 * What the diagram text measurer returns: a measured size that is at the same time a
 * {@link TextSize}, {@link TextMetrics}, {@link TextExtent} and {@link TextBounds}, so it can be
 * stored under whichever name a caller declares.
 */
public class MeasuredText extends TextBounds {
    public MeasuredText(float width, float height, float baseline) {
        super(width, height, baseline);
    }

    public MeasuredText(float width, float height) {
        super(width, height);
    }

    public static MeasuredText of(TextSize size) {
        // A value that is already a MeasuredText is returned as it is, not copied.
        if (size instanceof MeasuredText) {
            return (MeasuredText) size;
        }
        // When the size carries no baseline, 80% of its height is used, e.g. height 20 gives
        // baseline 16.
        float baseline = size instanceof TextMetrics ? ((TextMetrics) size).baseline : size.height * 0.8f;
        return new MeasuredText(size.width, size.height, baseline);
    }
}
