/*
 * A holder that cannot be instantiated; its materialize call forwards the composer and modifier
 * unchanged to UiNodes.materialize.
 */
package unnamed;

/** Composition helpers under the name some files use. */
public final class Density2 {
    private Density2() {
    }

    /** Materialises composed modifiers in this composition (Compose's materializeModifier). */
    public static Modifier materialize(Object composer, UiModifier modifier) {
        return UiNodes.materialize(composer, modifier);
    }
}
