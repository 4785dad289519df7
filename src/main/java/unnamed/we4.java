/*
 * Provides row-child weight modifiers built on the empty Modifier companion, with the shared row
 * scope instance exposed as a.
 */
package unnamed;

/**
 * A Row's content scope under this name (the objects are {@link LayoutScopeImpl}s): weight
 * modifiers for a child of the row.
 */
public interface we4 {
    /** The row scope (Compose's RowScopeInstance) handed to a Row's content. (uh2) */
    LayoutScopeImpl a = LayoutScopeImpl.rowScope();

    /** weight(1, fill) on an empty modifier (a child that takes the room left in the row). */
    default Modifier a(boolean fill) {
        // Weight 1 makes the child share leftover row space equally with other weight-1 children;
        // fill decides whether it must occupy its whole share.
        return UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, fill);
    }

    /** weight(1, fill = true) for a child of the row {@code scope}. */
    static Modifier b(Object scope) {
        // Gives the same modifier as a(true) but can be called without a we4 instance.
        return UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true);
    }
}
