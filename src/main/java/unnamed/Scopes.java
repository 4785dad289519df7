/*
 * A static helper returning ViewModelScopes.viewModelScope for the given view model; it keeps
 * nothing between calls.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model's scope under another of the files' names (see ViewModelScopes). */
public final class Scopes {
    private Scopes() {
    }

    public static CoroutineHandle of(ViewModel viewModel) {
        return ViewModelScopes.viewModelScope(viewModel);
    }
}
