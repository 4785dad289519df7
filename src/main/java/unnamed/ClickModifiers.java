/*
 * Adapts a clickable call that takes a defaults mask to UiModifiers.clickable.
 */
package unnamed;

/** Click modifiers under the names some files use; see {@link UiModifiers}. */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    /** Compose's clickable(enabled, onClickLabel, role, onClick) with defaults (bit 0 of {@code mask}: enabled). */
    public static Modifier clickable(UiModifier m, boolean enabled, String onClickLabel, Object onClick, int mask) {
        // Bit 0 forces enabled to true and bit 1 drops the label. The role is always passed as
        // null.
        return UiModifiers.clickable(m, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, null, onClick);
    }
}
