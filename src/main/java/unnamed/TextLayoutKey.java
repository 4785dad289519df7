/*
 * Carries the four inputs that text layout depends on, so that layouts made from equal inputs can
 * be told apart from the rest.
 */
package unnamed;

/**
 * What a text layout cache is keyed by (Compose's TextStyle resolution cache key): layout
 * direction, resolved style, density and font resolver. lastInstance is the one made last.
 */
public final class TextLayoutKey {
    /**
     * Being volatile, a reference written here by one thread is seen by others without locking.
     */
    public static volatile TextLayoutKey lastInstance;

    public final LayoutDirection direction;
    public final TextStyleSpec style;
    public final DensityValue density;
    public final FontResolver fontResolver;

    public TextLayoutKey(LayoutDirection direction, TextStyleSpec style, DensityValue density, FontResolver fontResolver) {
        this.direction = direction;
        this.style = style;
        this.density = density;
        this.fontResolver = fontResolver;
    }
}
