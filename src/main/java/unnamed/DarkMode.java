/*
 * Persists the three theme choices as their ordinals in MMKV and applies them. select updates the
 * shared ThemeSettings state and then writes the ordinal, and stored reads that ordinal back.
 * isDark turns a choice into a yes or no using the system's night mode. Because the ordinal order
 * FOLLOW_SYSTEM, LIGHT, DARK is what gets written, reordering the constants changes the meaning of
 * stored values.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's dark-mode setting: follow the system (0), light (1) or dark (2). The current choice is
 * {@code ThemeSettings.themeMode} (a state, so screens recompose when it changes), kept in MMKV
 * under {@link #KEY}. ThemeMode and SettingsMode are other names of it (interfaces it implements).
 */
public enum DarkMode implements ThemeMode, SettingsMode, ListStyle {
    FOLLOW_SYSTEM, LIGHT, DARK;

    public static final String KEY = "dark_mode";

    /** The stored choice (FOLLOW_SYSTEM when none is stored or the store is not open yet). */
    public static DarkMode stored() {
        try {
            // A missing key reads as 0, which is FOLLOW_SYSTEM; an out-of-range value such as 5 or
            // -1 also falls back to FOLLOW_SYSTEM.
            long ordinal = MMKV.defaultMMKV().decodeLong(KEY, 0L);
            return ordinal >= 0 && ordinal < values().length ? values()[(int) ordinal] : FOLLOW_SYSTEM;
        } catch (IllegalStateException notInitialized) {
            return FOLLOW_SYSTEM;
        }
    }

    /** Makes {@code mode} the current choice and stores it. */
    public static void select(DarkMode mode) {
        // The state is set before storing, so screens update even when the write below fails.
        ThemeSettings.themeMode.setValue(mode);
        try {
            MMKV.defaultMMKV().encode(KEY, (long) mode.ordinal());
        } catch (IllegalStateException notInitialized) {
            // the choice still holds for this run
        }
    }

    /** Whether this choice shows the dark theme, given the system's night mode. */
    public boolean isDark(android.content.Context context) {
        if (this == FOLLOW_SYSTEM) {
            // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts, so an undefined
            // night mode reads as light.
            return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                    == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        }
        return this == DARK;
    }
}
