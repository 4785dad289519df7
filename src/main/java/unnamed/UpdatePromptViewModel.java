/*
 * View model of the update prompt. Its visibility flags are UpdateStates, so composables reading
 * them recompose when they change. A download still running when the view model is cleared is
 * cancelled, so it does not outlive the prompt.
 */
package unnamed;

import android.content.Context;

/**
 * The app-update prompt: the offered version (updateInfo, an UpdateInfo or null), whether the
 * prompt (updateVisible) and its confirmation (confirmVisible) show, and the download and install
 * (DownloadViewModel / DownloadController, InstallTask, DownloadStateHandler). ActionDispatcher
 * tags 27-29 are its buttons. context starts the store/browser and the installer.
 */
public final class UpdatePromptViewModel extends DownloadViewModel {
    public final Context context;
    public final UpdateState updateVisible = new UpdateState(Boolean.FALSE);
    public final UpdateState confirmVisible = new UpdateState(Boolean.FALSE);

    public UpdatePromptViewModel(Context context) {
        super(new UpdateState(null));
        this.context = context;
    }

    @Override
    protected void onCleared() {
        // The task is read once into a local, so the type check and cancel() act on the same
        // object. Cancelling happens before super.onCleared.
        Object task = downloadTask;
        if (task instanceof UpdateDownload) {
            ((UpdateDownload) task).cancel();
        }
        super.onCleared();
    }
}
