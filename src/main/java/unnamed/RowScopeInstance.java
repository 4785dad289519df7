/*
 * A second static alias of LayoutScopeImpl.ROW_SCOPE, read through RowScopeImpl.INSTANCE; the
 * class cannot be instantiated.
 */
package unnamed;

/** The Row scope object (Compose's RowScopeInstance) under this name; the same object as {@link RowScopeImpl#INSTANCE}. */
public final class RowScopeInstance {
    public static final LayoutScopeImpl INSTANCE = RowScopeImpl.INSTANCE;

    private RowScopeInstance() {
    }
}
