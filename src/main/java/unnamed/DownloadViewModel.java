/*
 * Adds the prompt's update info and its running download handle on top of the download state.
 */
package unnamed;

/**
 * The update prompt as InstallTask sees it: updateInfo (the same state as DownloadController.state)
 * and the running download (downloadTask, an UpdateDownload, null when none).
 */
public abstract class DownloadViewModel extends DownloadController {
    public final ObservableValue updateInfo;
    public Object downloadTask;

    DownloadViewModel(UpdateState updateInfo) {
        super(updateInfo);
        // The same object as state, kept under a second name so that both views share one value.
        this.updateInfo = updateInfo;
    }
}
