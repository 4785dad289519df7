/*
 * A status with no fields, which only code in this package can create; its text is "Started", not
 * its class name.
 */
package unnamed;

/** The download has started and nothing has been received yet (progress 0). */
public class Idle extends DownloadStatus {
    Idle() {
    }

    @Override
    public String toString() {
        return "Started";
    }
}
