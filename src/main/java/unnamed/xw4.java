/*
 * Merges a full set of span values onto a style built from a base, for callers that pass every
 * field in one call.
 */
package unnamed;

/** Span-style helpers under their short name (Compose's SpanStyle.fastMerge). */
public final class xw4 {
    private xw4() {
    }

    /**
     * {@code base} with the given values on top (Compose's SpanStyle.fastMerge): a colour, size or
     * background that is unspecified and an object that is null leave base's value. The foreground
     * comes from {@code color} or, when that is unspecified, from a solid {@code brush}
     * ({@code alpha}, when set, scaling its alpha). {@code platformStyle} has no span field here.
     */
    public static ww4 a(TextSpanStyle base, long color, Brush brush, float alpha, long fontSize, Object fontWeight,
            Object fontStyle, Object fontSynthesis, Object fontFamily, String fontFeatureSettings, long letterSpacing,
            Object baselineShift, Object textGeometricTransform, Object localeList, long background, Object textDecoration,
            Object shadow, Object platformStyle) {
        // Every later write goes to r, the style that ww4.of builds from base, and r is what the
        // method returns.
        ww4 r = ww4.of(base);
        if (ColorOps.isSpecified(color)) {
            r.color = color;
        } else if (brush instanceof SolidColorBrush) {
            long solid = ((SolidColorBrush) brush).value;
            // A NaN alpha or an alpha of 1 or more keeps the brush colour as it is. Otherwise the
            // colour's alpha is multiplied: alpha 0.8 with alpha 0.5 becomes 0.4. A brush that is
            // not solid leaves base's colour.
            r.color = Float.isNaN(alpha) || alpha >= 1.0f ? solid : ColorOps.withAlpha(ColorOps.alphaOf(solid) * alpha, solid);
        }
        // Font size and letter spacing are TextUnit values, so TextUnit.isSpecified decides
        // whether they are skipped, not a null check.
        if (TextUnit.isSpecified(fontSize)) r.fontSize = fontSize;
        if (fontWeight != null) r.fontWeight = fontWeight;
        if (fontStyle != null) r.fontStyle = fontStyle;
        if (fontSynthesis != null) r.fontSynthesis = fontSynthesis;
        if (fontFamily != null) r.fontFamily = fontFamily;
        if (fontFeatureSettings != null) r.fontFeatureSettings = fontFeatureSettings;
        if (TextUnit.isSpecified(letterSpacing)) r.letterSpacing = letterSpacing;
        if (baselineShift != null) r.baselineShift = baselineShift;
        if (textGeometricTransform != null) r.textGeometricTransform = textGeometricTransform;
        if (localeList != null) r.localeList = localeList;
        // background is a packed colour and is tested with ColorOps.isSpecified in the same way as
        // color.
        if (ColorOps.isSpecified(background)) r.background = background;
        if (textDecoration != null) r.textDecoration = textDecoration;
        if (shadow != null) r.shadow = shadow;
        return r;
    }
}
