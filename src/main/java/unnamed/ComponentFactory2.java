/*
 * Forwards to UiModifier.then, chaining element after modifier; the private constructor blocks
 * instantiation.
 */
package unnamed;

/** Modifier chaining under this name: attach(modifier, element) = modifier.then(element). */
public final class ComponentFactory2 {
    private ComponentFactory2() {
    }

    public static Modifier attach(UiModifier modifier, UiModifier element) {
        return modifier.then(element);
    }
}
