package unnamed;

/**
 * A glyph scaled to pixels, ready to draw: the path (origin at the glyph's left bearing line, y
 * down, the top of the glyph's bounds at yOrigin above the baseline), the bounds' width and height,
 * the advance, the baseline y in the path, the horizontal extent, the ascent above and descent
 * below the baseline.
 */
public final class GlyphPath {
    public final PathBuilder path;
    public final float width;
    public final float height;
    public final float advance;
    public final float baseline;
    public final float minX;
    public final float maxX;
    public final float ascent;
    public final float descent;

    public GlyphPath(PathBuilder path, float width, float height, float advance, float baseline, float minX, float maxX, float ascent,
            float descent) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.advance = advance;
        this.baseline = baseline;
        this.minX = minX;
        this.maxX = maxX;
        this.ascent = ascent;
        this.descent = descent;
    }

    @Override
    public String toString() {
        return "GlyphPath(width=" + width + ", height=" + height + ", advance=" + advance + ", ascent=" + ascent + ", descent=" + descent + ")";
    }
}
