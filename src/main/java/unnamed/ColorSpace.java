/*
 * Static delegates kept under one class name: a string resource lookup through UiImages and an
 * IntSize-to-Size conversion through IntSizes.
 */
package unnamed;

/** Static helpers under this name (grab-bag: add members by insertion). Screens: stringResource. */
public final class ColorSpace {
    private ColorSpace() {
    }

    public static String stringResource(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }

    /** IntSize.toSize: the packed IntSize as a packed float Size. (s4e) */
    public static long toSize(long intSize) {
        return IntSizes.toSize(intSize);
    }
}
