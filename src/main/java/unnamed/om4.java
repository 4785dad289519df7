/*
 * Forwards to the semantics modifier builder, so screens attach accessibility properties through
 * one short static call.
 */
package unnamed;

/** Semantics modifiers under their short name: a = Modifier.semantics(mergeDescendants, properties). */
public final class om4 {
    private om4() {
    }

    public static Modifier a(UiModifier modifier, boolean mergeDescendants, Object properties) {
        return SemanticsModifiers.semantics(modifier, mergeDescendants, properties);
    }
}
