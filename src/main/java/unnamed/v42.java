/*
 * Holds a spacer helper that forwards to UiLayouts.spacer, passing the composer as the last
 * argument.
 */
package unnamed;

/** Short-named layout helpers. Grab-bag: add members by insertion. */
public final class v42 {
    private v42() {
    }

    /** Compose's Spacer(modifier): an empty node sized (and drawn) by its modifier. */
    public static void k(Object composer, UiModifier modifier) {
        UiLayouts.spacer(modifier, composer);
    }
}
