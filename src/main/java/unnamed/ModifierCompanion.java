/*
 * The singleton identity of modifier chaining. Collecting it adds no elements, and then returns
 * the other modifier, or a CombinedModifier when the other is not a Modifier.
 */
package unnamed;

import java.util.List;

/**
 * The empty modifier (Compose's {@code Modifier.Companion}): it holds no element, and chaining it
 * with another modifier gives that modifier. One instance stands behind every name the code uses
 * for it (EmptyModifier.INSTANCE, Modifier.INSTANCE, g53.a, ModifierChain.EMPTY, ...).
 */
public final class ModifierCompanion implements Modifier, EmptyModifier, EmptyUiModifier, BaseModifier, Modifiers2, g53, UiModifierRoot {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    /**
     * A second name for the same object. No other instance can exist because the constructor is
     * private.
     */
    public static final ModifierCompanion instance = INSTANCE;

    private ModifierCompanion() {
    }

    /**
     * Adds nothing, so a chain that includes this modifier collects the same elements as one
     * without it.
     */
    @Override
    public void collectElements(List<Object> out) {
    }

    @Override
    public Modifier then(UiModifier other) {
        // A null argument counts as empty, so the result is this.
        if (other == null) {
            return this;
        }
        // A Modifier comes back unchanged. A plain UiModifier is wrapped with this in front, so
        // the result is always typed Modifier.
        return other instanceof Modifier ? (Modifier) other : new CombinedModifier(this, other);
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
