/*
 * Holds the page stage, starting at IDLE; subclasses move it as events arrive.
 */
package unnamed;

/** The one-tap login view model as some files name it (see LoginViewModel): the page's stage. */
public abstract class LoginController extends ViewModelBase {
    public SettingsState stage = SettingsState.IDLE;
}
