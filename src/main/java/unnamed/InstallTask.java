/*
 * Runs one of two actions on a download view model's current update info, picked by the mode given
 * at construction. Mode 0 starts a download of that update through EditorRegistry, keeps the
 * returned task on the view model and passes a DownloadStateHandler bound to it. Any other mode
 * installs the file at the update's filePath, or shows an error toast when there is no update info
 * or the path is null or blank. run returns Unit either way.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import com.gz91.ai.R;

import java.util.Objects;

public final class InstallTask implements Provider {
    public final int mode;
    public final DownloadViewModel viewModel;
    public final Context context;

    public InstallTask(DownloadViewModel downloadViewModel, Context context, int i2) {
        this.mode = i2;
        this.viewModel = downloadViewModel;
        this.context = context;
    }

    @Override
    public final Object run() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        DownloadViewModel downloadViewModel = this.viewModel;
        switch (mode) {
            case 0:
                Object value = downloadViewModel.updateInfo.getValue();
                // Mode 0 needs an update to be present: requireNonNull throws NullPointerException
                // when updateInfo holds no value.
                Objects.requireNonNull(value);
                downloadViewModel.downloadTask = EditorRegistry.startDownload(context, (UpdateInfo) value, new DownloadStateHandler(downloadViewModel, 1));
                break;
            default:
                ObservableValue state = downloadViewModel.updateInfo;
                if (state.getValue() != null) {
                    UpdateInfo updateInfo = (UpdateInfo) state.getValue();
                    String str = updateInfo != null ? updateInfo.filePath : null;
                    // A null or blank path skips the install and falls through to the failure
                    // toast; the break inside this branch is the only way past it.
                    if (str != null && !StringUtils.isBlank(str)) {
                        Object value2 = state.getValue();
                        Objects.requireNonNull(value2);
                        String str2 = ((UpdateInfo) value2).filePath;
                        Objects.requireNonNull(str2);
                        EditorRegistry.install(context, str2);
                        break;
                    }
                }
                ToastBuilder toastBuilder = new ToastBuilder();
                toastBuilder.message = "安装失败，请重试！";
                toastBuilder.layout = new DigitCountConstraint(R.layout.toast_error, 1);
                AppUtils2.showToastConfig(toastBuilder);
                break;
        }
        return unit;
    }
}
