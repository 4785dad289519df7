/*
 * Holds the single shape value shared by chat panels, and cannot be instantiated.
 */
package unnamed;

/** The chat panels' shared values: MARKER, their corner shape (the medium 12 dp rounded shape). */
public final class ChatPanels {
    public static final StateMarker MARKER = Shapes.medium;

    private ChatPanels() {
    }
}
