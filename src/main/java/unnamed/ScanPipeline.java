/*
 * Hands out region decoders for one image. The decoder passed to the constructor is given out
 * once, and every later request opens a new one on the IO dispatcher, all sharing the same
 * ScanSpec.
 */
package unnamed;

import android.graphics.BitmapRegionDecoder;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

/**
 * Makes region decoders of one image source: invoke(request) gives a new {@link RegionDecoder}. The
 * first one uses the decoder already opened (first); each later one opens its own on the IO
 * dispatcher, so the decoders can work side by side.
 */
public final class ScanPipeline {
    private final ScanRepository source;
    private final ScanSpec spec;
    /**
     * Set to null once handed out, so at most one caller ever receives it.
     */
    private BitmapRegionDecoder first;

    public ScanPipeline(ScanRepository source, BitmapRegionDecoder first, ScanSpec spec) {
        this.source = source;
        this.first = first;
        this.spec = spec;
    }

    public Object invoke(ScanRequest request, Continuation<? super ProbeResult> continuation) {
        BitmapRegionDecoder opened;
        // Taking and clearing the field under the lock lets concurrent callers split the first
        // decoder and the newly opened ones without sharing one.
        synchronized (this) {
            opened = first;
            first = null;
        }
        if (opened != null) {
            // Returned directly, with no suspension, because the decoder is already open.
            return new RegionDecoder(opened, spec);
        }
        // Opening blocks, so it runs on the IO dispatcher. The result may be the suspension
        // marker, which the caller's coroutine machinery handles.
        return BuildersKt.withContext(DispatcherRegistry.IO,
                (scope, c) -> new RegionDecoder(source.invoke(request.context), spec), continuation);
    }
}
