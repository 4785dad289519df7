/*
 * Declares what a math font must answer so formulas can be sized and drawn: global metrics scaled
 * to a requested px font size, size variants and piecewise assemblies for stretchy symbols, and
 * glyph outlines by glyph id. Every metric method takes the font size, so an implementation scales
 * from font units on each call instead of keeping per-size state.
 */
package unnamed;

import java.util.List;

/**
 * A font the math renderer can ask for math metrics, stretchy-symbol variants/assemblies and glyph
 * outlines. Sizes are in px for a font size in px. {@link MathFontMetrics} reads them from an
 * OpenType MATH font.
 */
public interface MathFontSource {
    byte[] getData();

    FontTypeface getTypeface(FontRequest options);

    boolean isMath();

    float getSpaceWidth(float fontSizePx);

    float getSubscriptSize(float fontSizePx);

    float getSuperscriptSize(float fontSizePx);

    float getRuleThickness(float fontSizePx);

    float getAxisHeight(float fontSizePx);

    float getStrokeWidth(float fontSizePx);

    float getAccentBaseHeight(float fontSizePx);

    float getSubscriptShift(float fontSizePx);

    /** The size variants of symbol (smallest first; empty when none). */
    List getVariants(String symbol, float fontSizePx);

    /** The assembly that stretches symbol to any size, or null. */
    GlyphAssemblyResult getAssembly(String symbol, float fontSizePx);

    /** The outline of a glyph at sizePx, or null (no outlines, unknown glyph, empty glyph). */
    GlyphPath getGlyphPath(float sizePx, int glyphId);
}
