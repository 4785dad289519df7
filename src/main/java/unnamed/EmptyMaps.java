/*
 * Names EmptyLists' shared empty map INSTANCE, typed as a Map.
 */
package unnamed;

import java.util.Map;

/** The shared read-only empty map under the name some files use; see {@link EmptyLists}. */
public interface EmptyMaps extends Map {
    EmptyLists.EmptyMapImpl INSTANCE = EmptyLists.MAP;
}
