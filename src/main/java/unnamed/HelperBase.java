/*
 * Serves as a do-nothing base for TextView helpers, whose hooks subclasses override, and also
 * holds a static viewModelScope that only forwards to ViewModelScopes.
 */
package unnamed;

import android.text.InputFilter;

import androidx.lifecycle.ViewModel;

/**
 * Two things share this name in the files: the base of a TextView helper (PasswordVisibilityHelper
 * extends it; the base keeps the view's filters and state as they are), and the static
 * viewModelScope (see ViewModelScopes).
 */
public class HelperBase {
    public HelperBase() {
    }

    /** The view's input filters with this helper's own; the base helper adds none. */
    public InputFilter[] getFilters(InputFilter[] filters) {
        // Returns the same array, not a copy, so the view keeps exactly the filters it already
        // had.
        return filters;
    }

    /** The view was enabled or disabled; the base helper has nothing to update. */
    public void onEnabledChanged(boolean enabled) {
    }

    /** Masking was switched; the base helper has nothing to update. */
    public void setMasked(boolean masked) {
    }

    public static CoroutineHandle viewModelScope(ViewModel viewModel) {
        // Pure forward; the scope's lifetime is whatever ViewModelScopes ties it to.
        return ViewModelScopes.viewModelScope(viewModel);
    }
}
