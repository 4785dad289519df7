/*
 * A failed download event that passes its error straight to Failed.
 */
package unnamed;

/** Failed under the chat's name. */
public final class DownloadFailed extends Failed {
    public DownloadFailed(Throwable error) {
        super(error);
    }
}
