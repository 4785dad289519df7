/*
 * An immutable pair of dimensions compared by value; ORIGINAL is one shared instance.
 */
package unnamed;

/** The size an image is loaded at (Coil's Size): two sides; ORIGINAL = both undefined (the image's own size). */
public final class ImageSize {
    public static final ImageSize ORIGINAL = new ImageSize(UndefinedDimension.INSTANCE, UndefinedDimension.INSTANCE);

    public final ImageDimension width;
    public final ImageDimension height;

    public ImageSize(ImageDimension width, ImageDimension height) {
        this.width = width;
        this.height = height;
    }

    public ImageSize(int width, int height) {
        // Wraps both ints as PixelDimension, so new ImageSize(100, 50) equals any other size built
        // the same way.
        this(new PixelDimension(width), new PixelDimension(height));
    }

    @Override
    public boolean equals(Object other) {
        // Equal when both sides are equal by their own equals; hashCode combines them as width*31
        // + height to match.
        return other instanceof ImageSize && width.equals(((ImageSize) other).width) && height.equals(((ImageSize) other).height);
    }

    @Override
    public int hashCode() {
        return width.hashCode() * 31 + height.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ')';
    }
}
