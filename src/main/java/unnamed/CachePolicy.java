/*
 * Lists the four combinations of read and write permission for a cache.
 */
package unnamed;

/** Whether a cache may be read and written for a request (Coil's CachePolicy). */
public enum CachePolicy {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false);

    public final boolean readEnabled;
    public final boolean writeEnabled;
    /** Reading or writing allowed. */
    public final boolean enabled;

    CachePolicy(boolean readEnabled, boolean writeEnabled) {
        this.readEnabled = readEnabled;
        this.writeEnabled = writeEnabled;
        // For example, READ_ONLY is enabled, and only DISABLED is not.
        this.enabled = readEnabled || writeEnabled;
    }
}
