/*
 * A completed download event that passes the downloaded file's path straight to Completed.
 */
package unnamed;

/** Completed under the chat's name. */
public final class DownloadComplete extends Completed {
    public DownloadComplete(String filePath) {
        super(filePath);
    }
}
