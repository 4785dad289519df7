/*
 * Has no behaviour of its own; it stores only the kind that selects File or Uri keying.
 */
package unnamed;

/** Makes the memory-cache key of a request's data (Coil's Keyer): kind 0 for a File (path:lastModified), otherwise for a Uri. LayoutRenderer.buildCacheKey does the keying. */
public final class Keyer {
    public final int kind;

    public Keyer(int kind) {
        this.kind = kind;
    }
}
