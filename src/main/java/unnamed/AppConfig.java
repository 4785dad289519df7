/*
 * Holds the single do-not-disturb flag. The settings object reads it once from the key-value store
 * when first built, exposes it as a StateCell, and setEnabled writes it back to both the cell and
 * the store.
 */
package unnamed;

/**
 * The app settings the chat reads ({@link #settings}): {@link #enabled} is "do not disturb":
 * while it is false a reply to the open session raises a local notification. Kept in MMKV
 * (key "setting_dnd").
 */
public final class AppConfig {
    public static final AppConfig settings = new AppConfig();

    public final StateCell<Boolean> enabled;

    private AppConfig() {
        boolean stored = false;
        try {
            stored = KeyValueStore.instance().decodeBool("setting_dnd", false);
        } catch (RuntimeException e) {
            // MMKV not initialized yet (before Application.onCreate): the default applies.
        }
        // The cell starts from whatever was read and the store is never read again, so after
        // construction only setEnabled changes it.
        this.enabled = new StateCell<>(stored);
    }

    /** Turns "do not disturb" on or off and keeps it. */
    public void setEnabled(boolean on) {
        enabled.setValue(on);
        KeyValueStore.instance().encode("setting_dnd", on);
    }
}
