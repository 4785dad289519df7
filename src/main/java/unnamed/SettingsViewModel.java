/*
 * Backs the settings page with three StateCells and small actions on them. The sound and vibration
 * switches start from MMKV, and a flow collector writes every change back, so neither the page nor
 * any other setter has to save by hand. Dark mode is read from ThemeSettings and changed through
 * DarkMode.select. Vibration feedback is delayed through UiHelper, with pendingId tracking the
 * single pending task.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The settings page (job 8): dark mode (the choice dialog {@link #darkModeState}, shown by
 * ViewActionTask 0; the choice is DarkMode, kept by DarkMode.select), sound and vibration switches
 * ({@link #soundState}, {@link #vibrationState}; kept in MMKV "setting_sound" / "setting_vibration",
 * both on by default; ViewActionTask 2 switches sound on, 1 vibration off; switching vibration on
 * gives a short vibration, {@link #pendingId} is that pending action), and the about page it
 * opens. (Hiding the start page is SwitchSlots' switch.)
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
    /** The id of the pending vibration (UiHelper.schedule), 0 when none. */
    public int pendingId;

    public SettingsViewModel(Application application, AuthSessionManager sessionManager, JPushManager pushManager) {
        this.application = application;
        this.sessionManager = sessionManager;
        this.pushManager = pushManager;
        MMKV store = MMKV.defaultMMKV();
        // Both switches default to true when MMKV holds no value yet.
        this.soundState = new StateCell<>(store.decodeBool(KEY_SOUND, true));
        this.vibrationState = new StateCell<>(store.decodeBool(KEY_VIBRATION, true));
        // Each state gets its own collector, launched after both cells exist. The collectors live
        // as long as the view model's scope.
        keep(soundState, KEY_SOUND);
        keep(vibrationState, KEY_VIBRATION);
    }

    /** Keeps each value of state in MMKV under key, whoever sets it. */
    private void keep(StateCell<Boolean> state, String key) {
        FlowKt.launchIn(FlowKt.onEach(state, (value, continuation) -> {
            MMKV.defaultMMKV().encode(key, (Boolean) value);
            return Unit.INSTANCE;
        }), ViewModelScopes.viewModelScope(this));
    }

    /** The current dark-mode choice. */
    public DarkMode darkMode() {
        Object mode = ThemeSettings.themeMode.getValue();
        // Falls back to FOLLOW_SYSTEM when themeMode holds anything other than a DarkMode, null
        // included.
        return mode instanceof DarkMode ? (DarkMode) mode : DarkMode.FOLLOW_SYSTEM;
    }

    public void dismissDarkModeDialog() {
        darkModeState.setValue(false);
    }

    /** Makes mode the choice (kept) and closes the dialog. */
    public void selectDarkMode(DarkMode mode) {
        DarkMode.select(mode);
        darkModeState.setValue(false);
    }

    /** Vibration on: a short vibration shows it. */
    public void vibrationOn() {
        vibrationState.setValue(true);
        // Any vibration still pending is cancelled first, so switching on several times within 100
        // ms gives only one 30 ms vibration.
        if (pendingId > 0) {
            UiHelper.cancelTask(pendingId);
        }
        pendingId = UiHelper.schedule(() -> {
            // Cleared before vibrating, so a later vibrationOn finds no pending task to cancel.
            pendingId = 0;
            vibrate(application, 30L);
        }, 100L);
    }

    /** A vibration of millis when the app may vibrate (VIBRATE granted) and the device can. */
    public static void vibrate(android.content.Context context, long millis) {
        // Without the VIBRATE permission the method returns without vibrating.
        if (context.checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        // Skips the vibration when there is no Vibrator service or the device has no vibrator.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public void openAbout() {
        Navigator.open(AboutRoute.INSTANCE);
    }

    /** Signs out (see AboutViewModel.signOut). */
    public void logout() {
        // Delegates to AboutViewModel.signOut with this model's session and push managers.
        AboutViewModel.signOut(sessionManager, pushManager);
    }
}
