/*
 * Adds no behaviour of its own; it exists so the same character style can be built under this
 * name.
 */
package unnamed;

/** A name some files give {@link TextSpanStyle} (character styling), with its 15-argument constructor; a {@link ww4} (uh1). */
public class ParagraphStyle extends ww4 {
    /**
     * Every argument is forwarded by position with no defaults, so this parameter order must stay
     * the same as ww4's constructor.
     */
    public ParagraphStyle(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
            Object localeList, long background, Object textDecoration, Object shadow, int mask) {
        super(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
                textGeometricTransform, localeList, background, textDecoration, shadow, mask);
    }
}
