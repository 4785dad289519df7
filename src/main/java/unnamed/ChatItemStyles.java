/*
 * Holds the rounded shape shared by list rows, and cannot be instantiated.
 */
package unnamed;

/** The look of chat-side list rows: their corner shape (8 dp rounded). */
public final class ChatItemStyles {
    public static final RoundedCornerShapeImpl itemShape = Shapes.rounded(8f);

    private ChatItemStyles() {
    }
}
