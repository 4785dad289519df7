/*
 * Both methods return the same kind of wrapper over the lifecycle library's closeable scope;
 * scopeOf is only another name for viewModelScope.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

/** A view model's coroutine scope (lifecycle's viewModelScope) under the names the files use. */
public class ViewModelScopes {
    /** The scope cancelled when viewModel is cleared: SupervisorJob + main dispatcher. */
    public static CoroutineHandle viewModelScope(ViewModel viewModel) {
        return CoroutineHandle.of(CloseableCoroutineScope.of(viewModel));
    }

    public static CoroutineHandle scopeOf(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }
}
