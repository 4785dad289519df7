/*
 * Non-instantiable holder exposing LayoutScopeImpl.COLUMN_SCOPE as a static field named scope.
 */
package unnamed;

/** The Column's scope object (ColumnScopeInstance) under the name RankUtil uses. */
public final class ColumnScopeHolder {
    public static final LayoutScopeImpl scope = LayoutScopeImpl.COLUMN_SCOPE;

    private ColumnScopeHolder() {
    }
}
