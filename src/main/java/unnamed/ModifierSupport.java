/*
 * A static pass-through to UiNodes.materialize; it holds no state and adds no logic.
 */
package unnamed;

/** Compose's materializeModifier under the name some screens use (see {@link UiNodes#materialize}). */
public final class ModifierSupport {
    private ModifierSupport() {
    }

    public static Modifier materialize(Object composer, UiModifier modifier) {
        return UiNodes.materialize(composer, modifier);
    }
}
