/*
 * Root of the download event hierarchy. Its package-private constructor keeps every subclass
 * inside this package.
 */
package unnamed;

/**
 * What an app-update download reports (one sealed family under two sets of names):
 * Idle/DownloadStarted (started, nothing received yet), Progress/DownloadProgress (the fraction
 * received), Completed/DownloadComplete (the file), Failed/DownloadFailed (the error). Every event
 * is also a DownloadStatus.
 */
public abstract class DownloadEvent {
    DownloadEvent() {
    }
}
