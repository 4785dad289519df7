/*
 * Marks a TextFieldNode focused when its element is enabled, and invalidates semantics only when
 * the flag actually flips.
 */
package unnamed;

/** Focus requests from modifier nodes (Compose's FocusRequesterModifierNode.requestFocus). */
public final class FocusUtils {
    private FocusUtils() {
    }

    /** Gives the text field focus (semantics Focused); true when it has it. */
    public static boolean requestFocus(TextFieldNode node) {
        if (!node.element.enabled) {
            return false;
        }
        // An already focused field returns true without another invalidation.
        if (!node.focused) {
            node.focused = true;
            node.invalidateSemantics();
        }
        return true;
    }
}
