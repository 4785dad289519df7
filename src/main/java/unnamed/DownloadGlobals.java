/*
 * A single shared holder for the downloader's flags.
 */
package unnamed;

/** Downloader settings: headFallback makes a connection that only needs headers use a HEAD request. */
public final class DownloadGlobals {
    public static final DownloadGlobals INSTANCE = new DownloadGlobals();

    /**
     * Volatile, so a change made on one thread is seen by the download threads that read it. It
     * stays false until something sets it.
     */
    public volatile boolean headFallback;

    private DownloadGlobals() {
    }
}
