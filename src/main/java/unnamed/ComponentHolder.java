/*
 * Pairs a grid's table state with the scheduler that takes prefetch requests, and keeps an
 * optional cached table that overrides the state's value.
 */
package unnamed;

/**
 * A lazy grid's prefetch source (LayoutRenderer.collectComponents): the measured table, either
 * cached (hasCachedTable) or read from its state, and the scheduler prefetch requests go to.
 */
public class ComponentHolder {
    /** The item kind prefetch requests use when none is given. */
    public static final ComponentKind defaultKind = ComponentKind.DEFAULT;

    public final ValueHolder tableState;
    public final PrefetchScheduler factory;
    public boolean hasCachedTable;
    public ComponentTable cachedTable;

    public ComponentHolder(ValueHolder tableState, PrefetchScheduler factory) {
        this.tableState = tableState;
        this.factory = factory;
    }

    /** Uses table instead of the state's value until cleared with null. */
    public void cacheTable(ComponentTable table) {
        this.cachedTable = table;
        // hasCachedTable follows whether the table is non-null, so passing null both clears the
        // cache and sends readers back to the state.
        this.hasCachedTable = table != null;
    }
}
