/*
 * Forwarding wrappers around UiModifiers.padding. The masked overloads turn each set bit into a
 * zero for the matching argument. createCoroutineScope forwards the composer to mn3.F.
 */
package unnamed;

/** Padding modifiers under the names some files use; see {@link UiModifiers}. */
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static Modifier padding(UiModifier m, float all) {
        return UiModifiers.padding(m, all);
    }

    /** Compose's padding(horizontal, vertical) with defaults (bit 0 unsets horizontal, bit 1 vertical). */
    public static Modifier padding(UiModifier m, float horizontal, float vertical, int mask) {
        // Mask 1 with (8, 4) gives padding (0, 4). Mask 3 zeroes both.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static Modifier paddingHV(UiModifier m, float horizontal, float vertical) {
        return UiModifiers.padding(m, horizontal, vertical);
    }

    /** Compose's padding(horizontal, vertical) with defaults (bit 0 unsets horizontal, bit 1 vertical). */
    public static Modifier paddingSymmetric(UiModifier m, float horizontal, float vertical, int mask) {
        // The same as the masked padding overload.
        return padding(m, horizontal, vertical, mask);
    }


    /**
     * rememberCoroutineScope's scope (other files keep this helper here): the composition's
     * effect context with a job of its own; the caller remembers it (in a ScopeHolder).
     */
    public static CoroutineHandle createCoroutineScope(Object composer) {
        // The composer is passed through unchanged. Remembering the result is left to the caller.
        return mn3.F(composer);
    }
}
