/*
 * Holds the display's failure helper; unsupportedOverlay never returns normally and always throws
 * IllegalStateException.
 */
package unnamed;

/** Failures of the navigation display. */
public final class NavFailures {
    private NavFailures() {
    }

    /** The display shows no overlay scenes (dialogs): a back stack that makes one is refused. */
    public static void unsupportedOverlay() {
        throw new IllegalStateException("Overlay scenes are not supported by this navigation display");
    }
}
