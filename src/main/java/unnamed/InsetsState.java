/*
 * Lays text out by delegating to TextMeasure, then wraps the result with the font size in pixels
 * and a flag saying whether any line is wider than the maximum width. An instance fixes a density,
 * a layout direction and a font resolver. The static measure overloads adapt the call shapes other
 * files use, and all of them end in the instance measure method. Density comes from the
 * constructor unless a call supplies a ScreenDensity override.
 */
package unnamed;

/**
 * The text measurer (Compose's TextMeasurer) under the name the files use for it
 * (ComposeUiUtilsKt.rememberInsetsState makes one per density/direction/font resolver). It lays
 * text out with compose-ui's plain measuring ({@link TextMeasure}: no font files, a character is a
 * fixed fraction of the font size) and answers {@link TextLayoutResult}s, which the markdown inline
 * flow layout ({@link TextLayoutKt}, {@link DiagramMeasurePolicy}) reads: size, first baseline,
 * line ends, overflow.
 */
public class InsetsState implements zb5 {
    public final Density density;
    public final LayoutDirection layoutDirection;
    public final Object fontResolver;

    /**
     * @param density a compose-ui {@link Density} (any other ScreenDensity is read through dpToPx(1),
     *                font scale 1)
     */
    public InsetsState(ScreenDensity density, LayoutDirection layoutDirection, Object fontResolver) {
        this.density = toDensity(density);
        // A null direction defaults to left-to-right.
        this.layoutDirection = layoutDirection == null ? LayoutDirection.Ltr : layoutDirection;
        this.fontResolver = fontResolver;
    }

    public InsetsState(ScreenDensity density) {
        this(density, LayoutDirection.Ltr, null);
    }

    /**
     * A non-Density value is converted by asking how many pixels one dp is; e.g. dpToPx(1) = 2.5
     * gives DensityValues(2.5, 1), and null gives scale 1.
     */
    static Density toDensity(ScreenDensity density) {
        if (density instanceof Density) {
            return (Density) density;
        }
        float scale = density == null ? 1f : density.dpToPx(1f);
        return new DensityValues(scale, 1f);
    }

    /**
     * Lays {@code text} out in {@code style} within {@code constraints} (packed; only the width
     * bounds are used). softWrap false keeps each paragraph on one line; maxLines caps the lines.
     */
    public TextLayoutResult measure(CharSequence text, TextStyleSpec style, boolean softWrap, int maxLines, long constraints,
            Density densityOverride) {
        Density d = densityOverride != null ? densityOverride : density;
        // Null text is measured as an empty string.
        String plain = text == null ? "" : text.toString();
        int maxWidth = Constraints.maxWidth(constraints);
        int minWidth = Constraints.minWidth(constraints);
        // Zero or a negative maxLines means no line limit.
        int lines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        TextLayoutInfo info = TextMeasure.measure(plain, style, d, maxWidth, softWrap, lines);
        boolean widthOverflow = false;
        // Example: with maxWidth 100 and line widths 80 and 120, the second line sets the flag.
        // With an Infinity maximum the flag is never set.
        for (float w : info.lineWidths) {
            if (maxWidth != Constraints.Infinity && w > maxWidth) {
                widthOverflow = true;
                break;
            }
        }
        TextLayoutInfo sized = info;
        // Only the reported width is raised to the minimum. Text 40 wide under minWidth 60 reports
        // width 60, while the line widths, height and overflow flag stay as measured; the maximum
        // width is not enforced here.
        if (info.width < minWidth) {
            sized = new TextLayoutInfo(info.text, info.lineStarts, info.lineEnds, info.lineWidths, info.lineHeight, minWidth,
                    info.height, info.didOverflow, info.fontSizePx);
        }
        return new TextLayoutResult(sized, TextMeasure.fontSizePx(style, d), widthOverflow);
    }

    /**
     * TextMeasurer.measure with Kotlin defaults (the files' static form): overflow is ignored (no
     * ellipsis); layoutDirection/density/fontResolver given as non-null override the measurer's.
     */
    public static TextLayoutResult measure(InsetsState measurer, CharSequence text, TextStyleSpec style, int overflow, boolean softWrap,
            int maxLines, long constraints, Object layoutDirection, Object density, Object fontResolver, int mask) {
        // Only a ScreenDensity density argument is used; overflow, layoutDirection, fontResolver
        // and mask are not read.
        Density d = density instanceof ScreenDensity ? toDensity((ScreenDensity) density) : null;
        return measurer.measure(text, style, softWrap, maxLines, constraints, d);
    }

    /** The String form with defaults: soft wrap on, no line limit. */
    public static TextLayoutResult measure(InsetsState measurer, String text, TextStyleSpec style, long constraints, int mask) {
        // mask is not read.
        return measurer.measure(text, style, true, Integer.MAX_VALUE, constraints, null);
    }

    /**
     * The size of text laid out on one unbounded line in style (ComposeUtilKt.TextLabel measures a
     * code label this way): width, height and first baseline in pixels.
     */
    public static MeasuredText measure(InsetsState measurer, String text, TextStyleSpec style) {
        // With soft wrap off and both axes running from 0 to Infinity, each paragraph stays on one
        // line at its natural width, so the result is the text's unwrapped size.
        TextLayoutResult result = measurer.measure(text, style, false, Integer.MAX_VALUE,
                Constraints.create(0, Constraints.Infinity, 0, Constraints.Infinity), null);
        return new MeasuredText(IntSizes.width(result.size), IntSizes.height(result.size), result.firstBaseline);
    }
}
