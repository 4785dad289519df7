/*
 * Holds the observable state of an update download, which handlers read and write.
 */
package unnamed;

/**
 * The download half of the update prompt (a view model): state holds the offered update
 * (UpdateInfo, with the downloaded file once done), progress the download progress (0 idle, 0..1
 * while downloading, 1 done, -1 failed), completed whether the prompt has been reset after a
 * download, retries how often the running download was restarted. DownloadStateHandler works on
 * these. The instance is an UpdatePromptViewModel.
 */
public abstract class DownloadController extends ViewModelBase {
    public final MutableState state;
    /**
     * Starts at 0, the idle value. Handlers move it through 0..1, then to 1 on success or -1 on
     * failure.
     */
    public final MutableState progress = new UpdateState(0.0f);
    public final MutableState completed = new UpdateState(Boolean.FALSE);
    /**
     * Starts at zero for each controller and counts the restarts of the running download.
     */
    public int retries;

    DownloadController(MutableState state) {
        this.state = state;
    }
}
