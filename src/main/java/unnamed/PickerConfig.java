/*
 * Carries two immutable time-picker settings: whether the wheels use the 24-hour form, and which
 * language the AM/PM labels use.
 */
package unnamed;

/** The time picker's settings: 24-hour wheels or AM/PM wheels, and the AM/PM labels' language. */
public final class PickerConfig {
    public final boolean is24Hour;
    public final PickerLanguage language;

    public PickerConfig(boolean is24Hour, PickerLanguage language) {
        this.is24Hour = is24Hour;
        this.language = language;
    }
}
