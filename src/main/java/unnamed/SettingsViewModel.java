package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Locale;

/**
 * The settings page (job 8): dark mode (the choice dialog {@link #darkModeState}; the choice is
 * DarkMode, kept by DarkMode.select), sound and vibration switches ({@link #soundState},
 * {@link #vibrationState}; kept in MMKV "setting_sound" / "setting_vibration", both on by default;
 * switching vibration on gives a short vibration, {@link #pendingId} is that pending action),
 * the cache (its size {@link #cacheSizeState}, clearCache() empties the app's cache directories),
 * and the about page it opens. (Hiding the start page is SwitchSlots' switch.)
 */
public class SettingsViewModel extends ViewModelBase {
    public static final String KEY_SOUND = "setting_sound";
    public static final String KEY_VIBRATION = "setting_vibration";

    public final Application application;
    public final AuthSessionManager sessionManager;
    public final JPushManager pushManager;
    /** The dark-mode choice dialog is shown. */
    public final StateCell<Boolean> darkModeState = new StateCell<>(false);
    public final StateCell<Boolean> soundState;
    public final StateCell<Boolean> vibrationState;
    /** The cache's size as shown ("0 MB", "1.5 MB"). */
    public final StateCell<String> cacheSizeState = new StateCell<>("0 MB");
    /** The id of the pending vibration (UiHelper.schedule), 0 when none. */
    public int pendingId;

    public SettingsViewModel(Application application, AuthSessionManager sessionManager, JPushManager pushManager) {
        this.application = application;
        this.sessionManager = sessionManager;
        this.pushManager = pushManager;
        MMKV store = MMKV.defaultMMKV();
        this.soundState = new StateCell<>(store.decodeBool(KEY_SOUND, true));
        this.vibrationState = new StateCell<>(store.decodeBool(KEY_VIBRATION, true));
        refreshCacheSize();
    }

    /** The current dark-mode choice. */
    public DarkMode darkMode() {
        Object mode = ThemeSettings.themeMode.getValue();
        return mode instanceof DarkMode ? (DarkMode) mode : DarkMode.FOLLOW_SYSTEM;
    }

    public void showDarkModeDialog() {
        darkModeState.setValue(true);
    }

    public void dismissDarkModeDialog() {
        darkModeState.setValue(false);
    }

    /** Makes mode the choice (kept) and closes the dialog. */
    public void selectDarkMode(DarkMode mode) {
        DarkMode.select(mode);
        darkModeState.setValue(false);
    }

    public void setSound(boolean on) {
        soundState.setValue(on);
        MMKV.defaultMMKV().encode(KEY_SOUND, on);
    }

    /** Vibration on: kept, and a short vibration shows it; off: kept, and a pending vibration is dropped. */
    public void setVibration(boolean on) {
        vibrationState.setValue(on);
        MMKV.defaultMMKV().encode(KEY_VIBRATION, on);
        if (pendingId > 0) {
            UiHelper.cancelTask(pendingId);
            pendingId = 0;
        }
        if (on) {
            pendingId = UiHelper.schedule(() -> {
                pendingId = 0;
                vibrate(application, 30L);
            }, 100L);
        }
    }

    /** A vibration of millis when the app may vibrate (VIBRATE granted) and the device can. */
    public static void vibrate(android.content.Context context, long millis) {
        if (context.checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /** Measures the cache directories again. */
    public void refreshCacheSize() {
        cacheSizeState.setValue(formatSize(sizeOf(application.getCacheDir()) + sizeOf(application.getExternalCacheDir())));
    }

    /** Empties the cache directories (their contents; the directories stay). */
    public void clearCache() {
        clearDirectory(application.getCacheDir());
        clearDirectory(application.getExternalCacheDir());
        refreshCacheSize();
        ErrorCallback.showSuccess("缓存已清除");
    }

    public void openAbout() {
        Navigator.open(AboutRoute.INSTANCE);
    }

    /** Signs out (see AboutViewModel.signOut). */
    public void logout() {
        AboutViewModel.signOut(sessionManager, pushManager);
    }

    /** Bytes in file (a directory: everything under it); 0 for null or missing. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Deletes everything under directory (not directory itself). */
    public static void clearDirectory(File directory) {
        if (directory == null) {
            return;
        }
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child);
            }
            child.delete();
        }
    }

    /** bytes as "0 MB" (nothing), "0.5 MB", "12.3 MB" or "1.2 GB". */
    public static String formatSize(long bytes) {
        if (bytes <= 0L) {
            return "0 MB";
        }
        double mb = bytes / (1024.0 * 1024.0);
        if (mb >= 1024.0) {
            return String.format(Locale.US, "%.1f GB", mb / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", Math.max(mb, 0.1));
    }
}
