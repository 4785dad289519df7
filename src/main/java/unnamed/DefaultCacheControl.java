/*
 * A singleton that hands the k10 base false for every boolean argument, -1 for every int argument
 * and null for the last one.
 */
package unnamed;

/** Cache-Control values (OkHttp's CacheControl companion): NONE = no directive given. */
public final class DefaultCacheControl extends k10 {
    public static final DefaultCacheControl NONE = new DefaultCacheControl();

    private DefaultCacheControl() {
        super(false, false, -1, -1, false, false, false, -1, -1, false, false, false, null);
    }
}
