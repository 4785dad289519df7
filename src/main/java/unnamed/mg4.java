/*
 * Exposes the inherited handles map as b; both names refer to one map.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The view model that keeps a store owner's SavedStateHandles by key (field b). */
public class mg4 extends StateHandlesHolder {
    public final LinkedHashMap b = handles;
}
