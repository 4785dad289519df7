/*
 * An immutable wrapper around a single integer kind code.
 */
package unnamed;

/** Where a cache configuration comes from, by kind (22: the library's defaults). */
public final class ConfigSource {
    public final int kind;

    public ConfigSource(int kind) {
        this.kind = kind;
    }
}
