/*
 * Pairs an image value of any type with the rectangle it is drawn into; both are fixed at
 * construction.
 */
package unnamed;

/** An image placed in a drawing: what to show and where. */
public final class ImageShape {
    public final Object image;
    public final Bounds bounds;

    public ImageShape(Object image, Bounds bounds) {
        this.image = image;
        this.bounds = bounds;
    }
}
