/*
 * Base of composed modifier elements: converts the raw factory into a TriFunction once, at
 * construction.
 */
package unnamed;

/**
 * A modifier element made in composition (Compose's ComposedModifier) seen through its factory
 * typed as a {@link TriFunction} (modifier, composer, changed) -> modifier. {@link ComposedModifier}
 * extends it.
 */
public abstract class ComposedElement implements Modifier {
    public final TriFunction factory;

    protected ComposedElement(Object factory) {
        this.factory = TriFunction.of(factory);
    }
}
