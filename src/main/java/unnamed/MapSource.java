/*
 * Holds a map exactly as it is given, as the source of entries to copy.
 */
package unnamed;

import java.util.Map;

/** A map to copy entries from (OrderedRegistry(MapSource)). */
public class MapSource {
    public final Map map;

    public MapSource(Map map) {
        this.map = map;
    }
}
