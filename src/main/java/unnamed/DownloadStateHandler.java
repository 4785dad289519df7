/*
 * Reacts to download events for a controller, with the kind fixed at construction deciding which
 * event it expects. Kind 0 clears the completed flag and passes the reset event to
 * DownloadTracker. Kind 1 maps download events onto the controller's progress state, update info
 * and retry count, and shows a toast on completion or failure. Kind 2 launches a start job and any
 * other kind a retry job, both in the controller's scope. Progress holds 0 for idle, the reported
 * fraction while running, 1 on completion and -1 on failure.
 */
package unnamed;

import com.gz91.ai.R;

public final class DownloadStateHandler implements Callback {
    public final int kind;
    public final DownloadController controller;

    public DownloadStateHandler(DownloadController downloadController, int i) {
        this.kind = i;
        this.controller = downloadController;
    }

    @Override
    public final Object handle(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        DownloadController downloadController = this.controller;
        switch (i) {
            case 0: {
                ResetEvent resetEvent = (ResetEvent) obj;
                resetEvent.getClass();
                // A reset marks the download as not completed before the event is tracked.
                MutableState mutableState = downloadController.completed;
                Boolean bool = Boolean.FALSE;
                mutableState.getClass();
                mutableState.set(null, bool);
                MutableState trackerFlag = DownloadTracker.flag;
                DownloadTracker.track(resetEvent);
                return unitValue;
            }
            case 1: {
                DownloadEvent downloadEvent = (DownloadEvent) obj;
                downloadEvent.getClass();
                // The event is matched by its runtime type, and each branch writes the
                // controller's progress state.
                if (downloadEvent instanceof Idle) {
                    Float f = 0.0f;
                    MutableState mutableState2 = downloadController.progress;
                    mutableState2.getClass();
                    mutableState2.set(null, f);
                } else if (downloadEvent instanceof Progress) {
                    MutableState mutableState3 = downloadController.progress;
                    Float valueOf = ((Progress) downloadEvent).fraction;
                    mutableState3.getClass();
                    mutableState3.set(null, valueOf);
                } else if (downloadEvent instanceof Completed) {
                    String str = ((Completed) downloadEvent).filePath;
                    // The file path is copied into the current update info only when it is
                    // non-empty; if no info is stored, the state is set to null.
                    if (!StringUtils.isEmpty(str)) {
                        MutableState mutableState4 = downloadController.state;
                        UpdateInfo downloadInfo = (UpdateInfo) mutableState4.getValue();
                        mutableState4.setValue(downloadInfo != null ? UpdateInfo.withFilePath(downloadInfo, str) : null);
                    }
                    MutableState mutableState5 = downloadController.progress;
                    Float f2 = 1.0f;
                    mutableState5.getClass();
                    mutableState5.set(null, f2);
                    // The retry count goes back to 0 on completion and on failure alike.
                    downloadController.retries = 0;
                    // The success toast pairs the completion message with the success layout.
                    ToastBuilder toastBuilder = new ToastBuilder();
                    toastBuilder.message = "下载完成，请点击安装！";
                    toastBuilder.layout = new ToastLayout(R.layout.toast_success, 1);
                    FileUtil.showToastConfig(toastBuilder);
                } else if (downloadEvent instanceof Failed) {
                    // -1 marks failure, which keeps it apart from the 0 used for idle.
                    Float f3 = -1.0f;
                    MutableState mutableState6 = downloadController.progress;
                    mutableState6.getClass();
                    mutableState6.set(null, f3);
                    downloadController.retries = 0;
                    ToastBuilder toastBuilder2 = new ToastBuilder();
                    toastBuilder2.message = "下载失败，请重试！";
                    toastBuilder2.layout = new ToastLayout(R.layout.toast_error, 1);
                    FileUtil.showToastConfig(toastBuilder2);
                } else {
                    // An event of any other type reports no match, and the handler returns null
                    // instead of the unit value.
                    WhenBranches.noMatch();
                    unitValue = null;
                }
                return unitValue;
            }
            case 2:
                ((ActionEvent) obj).getClass();
                // Kind 2 launches the start job without waiting for it, so the handler returns at
                // once.
                Coroutines.launch(ScopeProvider.scopeOf(downloadController), null, new StartDownloadJob(downloadController, null, 0), 3);
                return unitValue;
            default:
                ((ActionEvent) obj).getClass();
                // Any kind above 2 launches the retry job in the same way, again without waiting.
                Coroutines.launch(ScopeProvider.scopeOf(downloadController), null, new RetryDownloadJob(downloadController, null, 1), 3);
                return unitValue;
        }
    }
}
