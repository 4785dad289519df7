/*
 * Exposes only ordinal(), which the LayoutDirection enum already supplies.
 */
package unnamed;

/** A name for {@link LayoutDirection}; the enum implements it. */
public interface DirectionMode {
    int ordinal();
}
