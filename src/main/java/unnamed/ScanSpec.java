/*
 * Holds the settings that region decoding uses and builds the decode options for each region.
 */
package unnamed;

import android.graphics.BitmapFactory;

/**
 * How regions are decoded: the thread priority decoding runs at (android.os.Process priorities;
 * 10 = THREAD_PRIORITY_BACKGROUND), a hook given each region's BitmapFactory.Options before
 * decoding (to set the bitmap config and the like; may be null), and the request.
 */
public final class ScanSpec {
    public final int threadPriority;
    public final Disposable configure;
    public final ScanRequest request;

    public ScanSpec(int threadPriority, Disposable configure, ScanRequest request) {
        this.threadPriority = threadPriority;
        this.configure = configure;
        this.request = request;
    }

    /** The options of a region decoded at sampleSize, after the hook has seen them. */
    public BitmapFactory.Options optionsFor(int sampleSize) {
        // A new options object on every call, so the hook's changes never leak into another
        // region.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Set before the hook runs, so the hook can read it or override it.
        options.inSampleSize = sampleSize;
        if (configure != null) {
            configure.invoke(options);
        }
        return options;
    }
}
