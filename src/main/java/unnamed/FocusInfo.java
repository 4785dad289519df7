/*
 * Three read-only queries any focus state answers: focused, holding focus within, or captured.
 */
package unnamed;

/**
 * A focus state (Compose's FocusState): whether the target is focused, has focus in it or captures
 * it. The focus target's states ({@link kh1.State}) implement it.
 */
public interface FocusInfo {
    boolean isFocused();

    boolean getHasFocus();

    boolean isCaptured();
}
