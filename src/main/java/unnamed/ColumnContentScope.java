package unnamed;

/** A name for a column's content scope (Compose's ColumnScope); see {@link LayoutScopeImpl}. */
public interface ColumnContentScope {
}
