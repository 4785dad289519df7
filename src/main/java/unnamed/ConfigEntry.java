/*
 * A Pair subclass adding key() and value() as readable accessors for first and second.
 */
package unnamed;

/** A key and a value (a Pair: first = key, second = value); a row of a name-to-value table. */
public class ConfigEntry extends Pair<Object, Object> {
    public ConfigEntry(Object key, Object value) {
        super(key, value);
    }

    public final Object key() {
        return first;
    }

    public final Object value() {
        return second;
    }
}
