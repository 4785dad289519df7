/*
 * Singleton ImageDimension with a private constructor, so INSTANCE is its only value and can be
 * compared by identity. toString prints Dimension.Undefined.
 */
package unnamed;

/** A side with no size: the image's own size is used for it (Coil's Dimension.Undefined). */
public final class UndefinedDimension extends ImageDimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    private UndefinedDimension() {
    }

    @Override
    public String toString() {
        return "Dimension.Undefined";
    }
}
