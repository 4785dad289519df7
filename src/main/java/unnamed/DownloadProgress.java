/*
 * A progress event that carries the 0..1 fraction of the download received.
 */
package unnamed;

/** Progress under the chat's name: progress is the same 0..1 fraction. */
public final class DownloadProgress extends Progress {
    public final Float progress;

    public DownloadProgress(float progress) {
        super(progress);
        // Read after super has run, so it holds whatever Progress stored as the fraction.
        this.progress = this.fraction;
    }
}
