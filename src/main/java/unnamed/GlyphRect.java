/*
 * Value holder for four float bounds, with field-wise equality, hashing and a readable toString.
 */
package unnamed;

public final class GlyphRect {
    public final float minX;
    public final float minY;
    public final float maxX;
    public final float maxY;

    public GlyphRect(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GlyphRect)) return false;
        GlyphRect that = (GlyphRect) other;
        // Float.compare is used instead of ==, so two NaN fields count as equal and 0.0 and -0.0
        // do not.
        if (Float.compare(this.minX, that.minX) != 0) return false;
        if (Float.compare(this.minY, that.minY) != 0) return false;
        if (Float.compare(this.maxX, that.maxX) != 0) return false;
        if (Float.compare(this.maxY, that.maxY) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines minX's hash with minY and maxX in declaration order through h2.c, then adds
        // maxY's hash last.
        int h = Float.hashCode(this.minX);
        h = h2.c(this.minY, h * 31, 31);
        h = h2.c(this.maxX, h, 31);
        return Float.hashCode(this.maxY) + h;
    }

    @Override
    public final String toString() {
        return "GlyphRect(minX=" + this.minX + ", minY=" + this.minY + ", maxX=" + this.maxX + ", maxY=" + this.maxY + ")";
    }
}
