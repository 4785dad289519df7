/*
 * Both aliases forward directly to ScatterMap, so missing keys, duplicate keys and resizing all
 * behave exactly as ScatterMap defines them.
 */
package unnamed;

/** Short name for a mutable scatter map: g(key) gets, m(key, value) sets. */
public class a83 extends ScatterMap {
    public Object g(Object key) {
        return get(key);
    }

    public void m(Object key, Object value) {
        set(key, value);
    }
}
