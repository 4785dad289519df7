/*
 * Downloads an offered update APK and hands it to the system package installer. startDownload
 * picks a per-app download folder, names the file after the version code, and starts an
 * UpdateDownload on a shared HTTP client. downloadClient builds that client once, lazily, as a
 * copy of the app's configured client with its application interceptors removed. installApk first
 * checks that the file exists, then, on Android 8 and later, that the app may install packages,
 * sending the user to the matching settings page when it may not. Only when both checks pass does
 * it launch the installer. ensureInstallAllowed runs the same permission check on its own.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.gz91.ai.R;
import com.gz91.ai.core.network.ServerConfig;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import java.io.File;

/**
 * App self-update: download the offered APK (startDownload) and hand it to the system installer
 * (installApk). The version check itself is ChatViewModel's (api/app/version, VersionCallback).
 */
public final class UpdateHelper {
    private static final String TAG = "UpdateHelper";
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    /**
     * Volatile so that the double-checked initialisation in downloadClient publishes a fully built
     * client to other threads; it stays null until the first download.
     */
    private static volatile OkHttpClient client;

    private UpdateHelper() {
    }

    /**
     * Starts downloading info's APK into the app's download folder (external files "Download", else
     * files/download) as update-<versionCode>.apk; callback gets the DownloadStatus events on the main
     * thread. Returns the running download (cancel() stops it).
     */
    public static UpdateDownload startDownload(Context context, UpdateInfo info, Function1 callback) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is the fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        // One version code always maps to one file name, e.g. versionCode 42 gives update-42.apk,
        // so repeated downloads of the same version target the same path.
        UpdateDownload download = new UpdateDownload(info.downloadUrl, new File(dir, "update-" + info.versionCode + ".apk"), callback);
        download.start(downloadClient());
        return download;
    }

    /**
     * Opens the system installer for the APK at path (a content URI through the app's FileProvider,
     * authority <package>.FileProvider). Where the user has not allowed this app to install apps
     * (Android 8+), that setting opens instead. A missing file shows the install-failed toast.
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            Log.w(TAG, "no APK at " + path);
            ToastConfig toast = new ToastConfig();
            toast.message = "安装失败，请重试！";
            toast.style = new ToastStyle(R.layout.toast_error, 1);
            Toasts.show(toast);
            return;
        }
        String packageName = context.getPackageName();
        // The per-app install permission exists from API 26 on, so older devices skip the check.
        // Returning here leaves the installer closed: installApk has to be called again after the
        // user allows installs.
        if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
            Intent allow = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(allow);
            return;
        }
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share.
        Uri uri = FileProvider.getUriForFile(context, packageName + ".FileProvider", file);
        // The read-URI grant lets the installer open the content URI; FLAG_ACTIVITY_NEW_TASK is
        // needed because context need not be an Activity.
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, APK_TYPE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }

    /**
     * Makes sure this app may install the downloaded update: on Android 8+, when the user has not
     * allowed it to install apps, opens that setting and returns false; true when allowed. (app)
     */
    public static boolean ensureInstallAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
            Intent allow = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(allow);
            return false;
        }
        return true;
    }

    /** The app's HTTP client without the API signing (a download URL may point anywhere). */
    private static OkHttpClient downloadClient() {
        OkHttpClient current = client;
        if (current == null) {
            synchronized (UpdateHelper.class) {
                // The field is read a second time under the lock, so two threads that both saw
                // null still build only one client.
                current = client;
                if (current == null) {
                    OkHttpClient.Builder builder = ServerConfig.httpClient().newBuilder();
                    // Only application interceptors are cleared. Network interceptors, timeouts
                    // and the connection pool carry over, because newBuilder starts from the base
                    // client's settings.
                    builder.interceptors().clear();
                    current = builder.build();
                    client = current;
                }
            }
        }
        return current;
    }
}
