/*
 * A static forwarder: border passes all its arguments straight to UiModifiers.border.
 */
package unnamed;

/** Border modifiers under the names some files use; see {@link UiModifiers}. */
public final class BorderModifiers {
    private BorderModifiers() {
    }

    public static Modifier border(UiModifier m, float width, long color, Object shape) {
        return UiModifiers.border(m, width, color, shape);
    }
}
