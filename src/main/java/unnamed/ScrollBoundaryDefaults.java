/*
 * Holds one shared, stateless instance; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

/** The companion of {@link ScrollBoundary} (BringIntoViewSpec's companion): the shared default instance. */
public final class ScrollBoundaryDefaults {
    public static final ScrollBoundaryDefaults INSTANCE = new ScrollBoundaryDefaults();

    private ScrollBoundaryDefaults() {
    }
}
