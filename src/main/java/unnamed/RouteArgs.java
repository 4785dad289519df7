/*
 * Holds navigation arguments by name in insertion order; the map is public, final and starts
 * empty.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The arguments of a navigation request (name to value; empty for a plain page open). */
public final class RouteArgs {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public RouteArgs() {
    }
}
