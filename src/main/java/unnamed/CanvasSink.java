/*
 * Stores ruler positions in a HashMap keyed by ruler; setting the same ruler again overwrites its
 * earlier value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Where a layout gives rulers their values (Compose's RulerScope): ruler key -> position in px. */
public final class CanvasSink {
    public final Map<Object, Integer> values = new HashMap<>();

    public void setValue(Object ruler, int value) {
        values.put(ruler, value);
    }
}
