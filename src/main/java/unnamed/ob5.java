/*
 * A holder that cannot be instantiated: c forwards every text argument, in the same order, to
 * TextKit.TextLabel, and a aliases UiLocals.LocalTextStyle.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). c = Material's Text (see {@link UiText#materialText}). */
public final class ob5 {
    private ob5() {
    }

    /**
     * Material's Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style).
     */
    public static void c(Object text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyleSpec style, Object composer, int changed, int changed1, int mask) {
        // No argument is changed or defaulted here; the three flag words changed, changed1 and
        // mask pass through untouched, so TextLabel alone decides which parameters count as
        // absent.
        TextKit.TextLabel(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }

    /** Material's LocalTextStyle. */
    public static final CompositionLocal a = UiLocals.LocalTextStyle;
}
