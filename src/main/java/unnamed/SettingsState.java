/*
 * Three states; ordinal follows the order of declaration.
 */
package unnamed;

/** Where the one-tap login page stands: not opened yet, open, or closed by the app (to go to SMS login). */
public enum SettingsState {
    IDLE, SHOWN, DISMISSED
}
