/*
 * Holds a short-named bottom-sheet entry point that forwards to AppWidgets.bottomSheet.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). Screens: a = the app's bottom sheet. */
public final class wd {
    private wd() {
    }

    /**
     * a(visible, onDismiss, modifier, containerColor, shape, dragHandle, windowInsets, scrimColor,
     * tonalElevation, content): see {@link AppWidgets#bottomSheet}; content is (columnScope,
     * composer, changed). Mask bit k: parameter k absent.
     */
    public static void a(boolean visible, Object onDismiss, UiModifier modifier, long containerColor, Object shape, Object dragHandle,
            Object windowInsets, long scrimColor, float tonalElevation, Object content, Object composer, int changed, int mask) {
        // Mask value 4 (bit 2, modifier) substitutes null and 8 (bit 3, containerColor)
        // substitutes 0L; for example, mask 12 applies both defaults and mask 0 passes both values
        // as given.
        AppWidgets.bottomSheet(visible, onDismiss, (mask & 4) != 0 ? null : modifier, (mask & 8) != 0 ? 0L : containerColor, 16f, content,
                composer);
    }
}
