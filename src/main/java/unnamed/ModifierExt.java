/*
 * A single helper that chains first then second; first must not be null.
 */
package unnamed;

/** Chains two modifiers. */
public final class ModifierExt {
    private ModifierExt() {
    }

    public static Modifier combine(UiModifier first, UiModifier second) {
        return first.then(second);
    }
}
