/*
 * Span style subclass through which short-named callers build, copy and merge styles and always
 * get a ww4 back. The full constructor forwards all fifteen arguments unchanged; of copies the
 * fields of any TextSpanStyle, and c runs the inherited merge and passes its result through of.
 */
package unnamed;

/**
 * Character styling (Compose's SpanStyle) under its short name: the 15-argument constructor with a
 * default mask, c = merge (the other style's set values on top), b = the font size.
 */
public class ww4 extends TextSpanStyle {
    public ww4() {
    }

    /**
     * mask marks which arguments count as absent; the superclass reads it and chooses the
     * defaults.
     */
    public ww4(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
            Object localeList, long background, Object textDecoration, Object shadow, int mask) {
        super(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
                textGeometricTransform, localeList, background, textDecoration, shadow, mask);
    }

    /** A copy of any span style under this name. */
    public static ww4 of(TextSpanStyle style) {
        ww4 r = new ww4();
        // A null style yields a ww4 holding only the no-argument constructor's defaults, rather
        // than an exception.
        if (style != null) {
            r.color = style.color;
            r.fontSize = style.fontSize;
            r.fontWeight = style.fontWeight;
            r.fontStyle = style.fontStyle;
            r.fontSynthesis = style.fontSynthesis;
            r.fontFamily = style.fontFamily;
            r.fontFeatureSettings = style.fontFeatureSettings;
            r.letterSpacing = style.letterSpacing;
            r.baselineShift = style.baselineShift;
            r.textGeometricTransform = style.textGeometricTransform;
            r.localeList = style.localeList;
            r.background = style.background;
            r.textDecoration = style.textDecoration;
            r.shadow = style.shadow;
        }
        return r;
    }

    /** The font size (a TextUnit), Kotlin's {@code style.b}. (uh1) */
    public long getB() {
        // Returns the packed long form of the size, not a float.
        return fontSize;
    }

    /** SpanStyle.merge: this style with {@code other}'s set values on top (null: this style). */
    public ww4 c(TextSpanStyle other) {
        // merge's result is copied field by field through of, so the caller gets a ww4 even when
        // merge returns a plain TextSpanStyle.
        return of(merge(other));
    }
}
