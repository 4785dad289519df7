/*
 * Gives the shared empty list of EmptyLists two names, INSTANCE and EMPTY, which are the same
 * object.
 */
package unnamed;

import java.util.List;

/** The shared read-only empty list under the name some files use; see {@link EmptyLists}. */
public interface EmptyCollection extends List {
    EmptyLists.EmptyListImpl INSTANCE = EmptyLists.LIST;
    /** The same list under the name the kanban layout reads (diag3). */
    EmptyLists.EmptyListImpl EMPTY = EmptyLists.LIST;
}
