/*
 * Singleton that turns a ColorValue's ARGB int into a Compose colour long before providing it
 * through the content colour composition local.
 */
package unnamed;

/** LocalContentColor under the name ComposableLambda provides a boxed colour to ({@link UiLocals#LocalContentColor}). */
public final class ColorLocal {
    public static final ColorLocal INSTANCE = new ColorLocal();

    private ColorLocal() {
    }

    /** Provides the colour as the Compose colour long the content colour local holds. */
    public LocalValue provides(ColorValue color) {
        return UiLocals.LocalContentColor.provides(ColorOps.fromArgb(color.argb));
    }
}
