/*
 * Declares the scope type of layout content, with no methods of its own, and exposes the shared
 * column scope as INSTANCE.
 */
package unnamed;

/**
 * A layout content scope under this name (the scope a Column's / container's content gets);
 * {@link LayoutScopeImpl} implements it. INSTANCE is the column scope.
 * (EmptyLayoutNode uses this name for a diagram layout with addDraw/root: that file needs its own name.)
 */
public interface LayoutScope {
    LayoutScopeImpl INSTANCE = LayoutScopeImpl.COLUMN_SCOPE;
}
