/*
 * Exposes the small spinner preview under an entry point named Content.
 */
package unnamed;

/** The small spinner preview under this name (see {@link PreviewComponents#PreviewSpinnerSmall}). */
public final class ScaledContent {
    private ScaledContent() {
    }

    public static void Content(float size, Object composer, int changed) {
        // The untyped composer must be a Composer, or the cast fails. Size and the changed flags
        // pass through unchanged.
        PreviewComponents.PreviewSpinnerSmall(size, (Composer) composer, changed);
    }
}
