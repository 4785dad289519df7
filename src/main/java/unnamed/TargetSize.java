/*
 * Value type for the size an image is decoded for, where -1 marks an unconstrained side. Equality
 * and hash use both dimensions.
 */
package unnamed;

/**
 * The size an image is decoded for (Coil's Size): width and height in pixels, or UNDEFINED for a
 * side that may take any size; ORIGINAL leaves both undefined (the image's own size).
 */
public final class TargetSize {
    public static final int UNDEFINED = -1;
    public static final TargetSize ORIGINAL = new TargetSize(UNDEFINED, UNDEFINED);

    public final int width;
    public final int height;

    public TargetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TargetSize && ((TargetSize) other).width == width && ((TargetSize) other).height == height;
    }

    @Override
    public int hashCode() {
        // For example, 100 by 50 hashes to 100*31+50 = 3150, and ORIGINAL hashes to -31-1 = -32.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "TargetSize(" + width + ", " + height + ")";
    }
}
