/*
 * A non-instantiable holder that forwards modifier materialisation, with the given composer, to
 * UiNodes.materialize.
 */
package unnamed;

/** Composition helpers under the name some files use. */
public final class ComposeComposables {
    private ComposeComposables() {
    }

    /** Materialises composed modifiers in this composition (Compose's materializeModifier). */
    public static Modifier materializeModifier(Object composer, UiModifier modifier) {
        return UiNodes.materialize(composer, modifier);
    }
}
