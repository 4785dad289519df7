/*
 * Carries a single flag from a running load for its result to read.
 */
package unnamed;

/** A running image load as its result reads it (Coil's interceptor chain): cached = the placeholder came from the memory cache. */
public class BitmapLoad {
    public final boolean cached;

    public BitmapLoad(boolean cached) {
        this.cached = cached;
    }
}
