/*
 * Thin wrapper over OkHttp Headers that forwards the size, the name and value by index, and lookup
 * by name.
 */
package unnamed;

/** HTTP headers under their short name (OkHttp's Headers, which it wraps): size(), c(i) the name, e(i) the value. */
public class jr1 {
    public final okhttp3.Headers raw;

    public jr1(okhttp3.Headers raw) {
        this.raw = raw;
    }

    public int size() {
        return raw.size();
    }

    /** The name of header i. */
    public String c(int index) {
        // The index runs from 0 to size() - 1; the same index in c and e gives one header's name
        // and value.
        return raw.name(index);
    }

    /** The value of header i. */
    public String e(int index) {
        return raw.value(index);
    }

    /** The last value of the header with this name (case-insensitive), or null. */
    public String get(String name) {
        return raw.get(name);
    }
}
