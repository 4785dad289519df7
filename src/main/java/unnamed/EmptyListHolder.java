/*
 * Names EmptyLists' shared empty list twice, as INSTANCE and VALUE; both are one object.
 */
package unnamed;

import java.util.List;

/** The shared read-only empty list under the name some files use; see {@link EmptyLists}. */
public interface EmptyListHolder extends List {
    EmptyLists.EmptyListImpl INSTANCE = EmptyLists.LIST;
    EmptyLists.EmptyListImpl VALUE = EmptyLists.LIST;
}
