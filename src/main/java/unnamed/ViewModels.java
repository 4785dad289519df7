/*
 * Non-instantiable alias holder: scopeOf forwards to ViewModelScopes.viewModelScope and adds
 * nothing.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model's coroutine scope under another of the files' names (see ViewModelScopes). */
public final class ViewModels {
    private ViewModels() {
    }

    public static CoroutineHandle scopeOf(ViewModel viewModel) {
        return ViewModelScopes.viewModelScope(viewModel);
    }
}
