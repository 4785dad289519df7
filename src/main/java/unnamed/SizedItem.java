/*
 * Describes a source of image regions: read the full size from getLimit, ask for decoded regions
 * through the suspending execute, and call close when done.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A decoder of regions of one image (a subsampling image viewer's region decoder): the image's
 * size ({@link #getLimit}, a packed IntSize: width in the high 32 bits, height in the low), the
 * suspend {@link #execute} that decodes a region at a sample size, and {@link #close}.
 */
public interface SizedItem {
    /** Decodes region scope at sample size sampleSize (a power of two); returns the Bitmap. */
    Object execute(ResponseScope scope, int sampleSize, Continuation continuation);

    /**
     * The size is packed: width = value >>> 32 and height = value & 0xFFFFFFFFL. For example,
     * 4000x3000 is (4000L << 32) | 3000.
     */
    long getLimit();

    void close();
}
