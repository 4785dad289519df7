/*
 * Gives a row child a modifier with weight 1 and fill on, built from the empty modifier companion.
 */
package unnamed;

/** A name for a Row's content scope; see {@link LayoutScopeImpl}. */
public interface RowScope {
    /** weight(1, fill) for a child of the row. */
    static Modifier weightModifier(Object scope) {
        return UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true);
    }
}
