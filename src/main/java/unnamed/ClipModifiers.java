/*
 * Forwards clipToBounds to UiModifiers so it sits with the other clipping helpers.
 */
package unnamed;

/** Clipping modifiers. */
public final class ClipModifiers {
    private ClipModifiers() {
    }

    /** Clips the content to the node's bounds (Modifier.clipToBounds). */
    public static Modifier clipToBounds(UiModifier modifier) {
        return UiModifiers.clipToBounds(modifier);
    }
}
