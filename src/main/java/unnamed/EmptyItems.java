/*
 * Gives EmptyLists' shared empty list two names, INSTANCE and value, which refer to one object.
 */
package unnamed;

import java.util.List;

/** The shared read-only empty list under the name some files use; see {@link EmptyLists}. */
public interface EmptyItems extends List {
    EmptyLists.EmptyListImpl INSTANCE = EmptyLists.LIST;
    /** The same list under the name DispatchingAction.kt reads (kt1). */
    EmptyLists.EmptyListImpl value = EmptyLists.LIST;
}
