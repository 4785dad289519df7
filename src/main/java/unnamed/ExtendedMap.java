/*
 * Interface joining java.util.Map and BuilderMap; it adds no members.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMap extends Map, BuilderMap {
}
