/*
 * Terminal download status holding the error; the package-private constructor limits creation to
 * this package.
 */
package unnamed;

/** The download failed with error (or was refused by the server). */
public class Failed extends DownloadStatus {
    public final Throwable error;

    Failed(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Failed(error=" + error + ")";
    }
}
