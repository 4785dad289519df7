/*
 * An intermediate base type. Its package-private constructor keeps subclasses in this package.
 */
package unnamed;

/** A download event under the name the chat's update callback reads (see DownloadEvent). */
public abstract class DownloadStatus extends DownloadEvent {
    DownloadStatus() {
    }
}
