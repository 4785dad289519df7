/*
 * Immutable width and height pair on top of TempVector, stored again as a and b for callers
 * reading those names, with value equality on the two floats.
 */
package unnamed;

/**
 * The measured size of a piece of text (width and height in diagram units). {@link #a} and
 * {@link #b} are the same width and height under the short names some files read. The measurer
 * returns a {@link MeasuredText}, which is this value under every name the files give it
 * ({@link TextMetrics}, {@link TextExtent}, {@link TextBounds}).
 */
public class TextSize extends TempVector {
    public final float a;
    public final float b;

    public TextSize(float width, float height) {
        super(width, height);
        this.a = width;
        this.b = height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSize)) {
            return false;
        }
        TextSize o = (TextSize) other;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0; any TextSize subclass with
        // the same size is equal, whatever extra fields it has, such as a TextMetrics baseline.
        return Float.compare(this.width, o.width) == 0 && Float.compare(this.height, o.height) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.width) * 31 + Float.hashCode(this.height);
    }

    @Override
    public String toString() {
        return "TextSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
