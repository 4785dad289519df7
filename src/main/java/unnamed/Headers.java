/*
 * Forwards indexed name and value reads to the inherited raw headers; the same index i in name and
 * value refers to the same header line.
 */
package unnamed;

/**
 * HTTP headers under this name (OkHttp's Headers, wrapped): size(), name(i), value(i), get(name).
 * A jr1, so it goes wherever the short name is taken (AppUtils.parseCacheControl). Files that import
 * okhttp3.Headers get OkHttp's own.
 */
public class Headers extends jr1 {
    public Headers(okhttp3.Headers raw) {
        super(raw);
    }

    public String name(int index) {
        return raw.name(index);
    }

    public String value(int index) {
        return raw.value(index);
    }
}
