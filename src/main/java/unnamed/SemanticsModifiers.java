/*
 * Forwards the semantics call to UiModifiers.semantics with the same arguments, adding nothing.
 */
package unnamed;

/** Semantics modifiers under the names some files use; see {@link UiModifiers}. */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static Modifier semantics(UiModifier m, boolean mergeDescendants, Object properties) {
        return UiModifiers.semantics(m, mergeDescendants, properties);
    }
}
