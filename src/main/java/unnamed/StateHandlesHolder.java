/*
 * View model whose only state is a LinkedHashMap of handles, kept in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The view model keeping a store owner's SavedStateHandles by view-model key (lifecycle's SavedStateHandlesVM); {@link mg4} is it. */
public class StateHandlesHolder extends ManagedViewModel {
    public final LinkedHashMap handles = new LinkedHashMap();
}
