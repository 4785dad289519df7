/*
 * A singleton event for a download that has started but has received nothing yet.
 */
package unnamed;

/** The download has started (Idle under the chat's name). */
public final class DownloadStarted extends Idle {
    public static final DownloadStarted INSTANCE = new DownloadStarted();

    private DownloadStarted() {
    }
}
