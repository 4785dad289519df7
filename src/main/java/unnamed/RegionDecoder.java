/*
 * Wraps one platform BitmapRegionDecoder. execute moves the work onto the IO dispatcher. There,
 * decode sets the current thread to the spec's priority and decodes the scope's bounds at the
 * given sample size while holding a lock on the decoder. close recycles the decoder, after which
 * it must not be used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.os.Process;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

/**
 * A region decoder over one android BitmapRegionDecoder: regions are decoded on the IO dispatcher
 * at the spec's thread priority. One decoder decodes one region at a time (pools hold several).
 */
public final class RegionDecoder implements ProbeResult {
    final BitmapRegionDecoder decoder;
    private final ScanSpec spec;

    public RegionDecoder(BitmapRegionDecoder decoder, ScanSpec spec) {
        this.decoder = decoder;
        this.spec = spec;
    }

    @Override
    public long getLimit() {
        // Packs the full image size into one long, width in the high 32 bits and height in the low
        // 32: 4000 by 3000 gives (4000 << 32) | 3000.
        return ((long) decoder.getWidth() << 32) | (decoder.getHeight() & 0xFFFFFFFFL);
    }

    @Override
    public Object execute(ResponseScope scope, int sampleSize, Continuation continuation) {
        return BuildersKt.withContext(DispatcherRegistry.IO, (s, c) -> decode(scope, sampleSize), continuation);
    }

    private Bitmap decode(ResponseScope scope, int sampleSize) {
        int thread = Process.myTid();
        int before = Process.getThreadPriority(thread);
        Process.setThreadPriority(spec.threadPriority);
        try {
            synchronized (decoder) {
                Bitmap bitmap = decoder.decodeRegion(scope.bounds, spec.optionsFor(sampleSize));
                // decodeRegion can return null; that becomes an exception, so callers never
                // receive null.
                if (bitmap == null) {
                    throw new IllegalStateException("could not decode region " + scope.bounds);
                }
                return bitmap;
            }
        } finally {
            // Restoring the priority in finally puts the IO thread back to its old priority even
            // when decoding throws.
            Process.setThreadPriority(before);
        }
    }

    @Override
    public void close() {
        decoder.recycle();
    }
}
