/*
 * The package-private constructor keeps subclasses inside this package.
 */
package unnamed;

/** One side of an image target size (Coil's Dimension): {@link PixelDimension} or {@link UndefinedDimension}. */
public abstract class ImageDimension {
    ImageDimension() {
    }
}
