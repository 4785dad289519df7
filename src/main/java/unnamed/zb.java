/*
 * Immutable holder of one debounce timeout in milliseconds, read through field b.
 */
package unnamed;

/**
 * A debounce's timeout (mf1): b is the time in milliseconds a value must stay the latest before
 * it is emitted.
 */
public final class zb {
    public final long b;

    public zb(long timeoutMillis) {
        this.b = timeoutMillis;
    }
}
