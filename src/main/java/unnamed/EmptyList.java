/*
 * Names EmptyLists' shared empty list INSTANCE, typed as a List.
 */
package unnamed;

import java.util.List;

/** The shared read-only empty list under the name some files use; see {@link EmptyLists}. */
public interface EmptyList extends List {
    EmptyLists.EmptyListImpl INSTANCE = EmptyLists.LIST;
}
