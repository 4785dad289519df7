/*
 * Static aliases to existing AlignmentValues and ArrangementSpec objects, several names per
 * object, plus one factory for a left-to-right gradient. Nothing here is created except the
 * gradient brush.
 */
package unnamed;

/** A holder of alignments and arrangements under the names some files use (see {@link AlignmentValues}, {@link ArrangementSpec}). */
public final class Alignments {
    /**
     * start, topStart, standard, defaultAlignment and boxAlignment all name the same TopStart
     * object.
     */
    public static final BiasAlignment start = AlignmentValues.TopStart;
    public static final BiasAlignment topStart = AlignmentValues.TopStart;
    public static final BiasAlignment standard = AlignmentValues.TopStart;
    public static final BiasAlignment defaultAlignment = AlignmentValues.TopStart;
    public static final BiasAlignment boxAlignment = AlignmentValues.TopStart;
    public static final BiasAlignment center = AlignmentValues.Center;
    public static final BiasAlignment CENTER = AlignmentValues.Center;
    public static final BiasAlignment TOP_CENTER = AlignmentValues.TopCenter;
    public static final BiasAlignment centerHorizontally = AlignmentValues.CenterHorizontally;
    public static final BiasAlignment CENTER_HORIZONTALLY = AlignmentValues.CenterHorizontally;
    public static final BiasAlignment centerVertically = AlignmentValues.CenterVertically;
    public static final BiasAlignment CENTER_VERTICALLY = AlignmentValues.CenterVertically;
    /**
     * rowAlignment is the CenterVertically object, the same one as centerVertically and
     * CENTER_VERTICALLY.
     */
    public static final BiasAlignment rowAlignment = AlignmentValues.CenterVertically;
    public static final ArrangementSpec TOP = ArrangementSpec.Top;
    public static final ArrangementSpec START = ArrangementSpec.Start;
    public static final ArrangementSpec CENTER_VERTICAL = ArrangementSpec.Center;

    private Alignments() {
    }

    /** A left-to-right gradient over the given colours (Compose's Brush.horizontalGradient). */
    public static GradientBrush horizontalGradient(java.util.List colors) {
        // A start of 0 and an end of positive infinity are the bounds Compose's horizontalGradient
        // uses by default, where infinity stands for the right edge of the drawn area.
        return GradientBrush.horizontal(colors, 0f, Float.POSITIVE_INFINITY);
    }
}
