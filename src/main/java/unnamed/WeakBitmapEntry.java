/*
 * Holds the bitmap only through a weak reference, so the cache entry does not keep it alive. The
 * identity hash is taken at construction, so it stays available for comparing entries after the
 * bitmap is collected.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

/** One bitmap of the weak memory cache (Coil's RealWeakMemoryCache.InternalValue): held weakly, with its extras and byte size. */
public final class WeakBitmapEntry {
    public final int identityHashCode;
    public final WeakReference bitmap;
    public final Map extras;
    public final int size;

    public WeakBitmapEntry(Bitmap bitmap, Map extras, int size) {
        this.identityHashCode = System.identityHashCode(bitmap);
        this.bitmap = new WeakReference(bitmap);
        this.extras = extras;
        this.size = size;
    }
}
