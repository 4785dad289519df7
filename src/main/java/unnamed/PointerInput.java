/*
 * Static entry point for adding a pointer-input modifier that takes a single key.
 */
package unnamed;

/** Pointer-input modifiers under the names some files use; see {@link UiModifiers}. */
public final class PointerInput {
    private PointerInput() {
    }

    public static Modifier pointerInput(UiModifier m, Object key, Object block) {
        // Forwards the single key and passes null for the two arguments that follow it.
        return UiModifiers.pointerInput(m, key, null, null, block);
    }
}
