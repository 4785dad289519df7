/*
 * Paints with one packed colour. applyTo folds the draw alpha into the colour, ignores size, and
 * clears any shader so the colour shows.
 */
package unnamed;

/** A brush of one colour (Compose's SolidColor). */
public class SolidColorBrush extends Brush {
    public final long value;

    public SolidColorBrush(long value) {
        this.value = value;
    }

    @Override
    public void applyTo(float alpha, long size, AndroidPaint paint) {
        // The paint's own alpha is reset to 1 because the alpha travels in the colour; leaving it
        // in place would apply it twice.
        paint.setAlpha(1f);
        // For example, colour alpha 0.5 with draw alpha 0.5 gives alpha 0.25. A draw alpha of
        // exactly 1 skips the arithmetic.
        long c = alpha != 1f ? ColorOps.withAlpha(ColorOps.alphaOf(value) * alpha, value) : value;
        paint.setColor(c);
        if (paint.shader != null) {
            paint.setShader(null);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by packed value alone, which matches hashCode.
        return other instanceof SolidColorBrush && ((SolidColorBrush) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "SolidColor(value=" + ColorOps.describe(value) + ")";
    }
}
