// Stands in for lifecycle-viewmodel's view-model scope (served only as an AAR): the scope a view
// model keeps as a closeable, cancelled when the view model is cleared.
package androidx.lifecycle.viewmodel.internal;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import unnamed.MainDispatcherHolder;

public final class CloseableCoroutineScope implements CoroutineScope, AutoCloseable {
    public static final String VIEW_MODEL_SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";

    private final CoroutineContext coroutineContext;

    public CloseableCoroutineScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void close() {
        // A scope whose context holds no Job makes this throw IllegalStateException in this stub;
        // lifecycle-viewmodel cancels the context instead, which then does nothing.
        CoroutineScopeKt.cancel(this, null);
    }

    /** viewModel's scope, made on first use: SupervisorJob + the main dispatcher, immediate. */
    public static CoroutineScope of(ViewModel viewModel) {
        synchronized (viewModel) {
            CloseableCoroutineScope scope = viewModel.getCloseable(VIEW_MODEL_SCOPE_KEY);
            if (scope == null) {
                scope = new CloseableCoroutineScope(SupervisorKt.SupervisorJob(null).plus(mainDispatcherContext()));
                viewModel.addCloseable(VIEW_MODEL_SCOPE_KEY, scope);
            }
            return scope;
        }
    }

    /** The app's main-thread dispatcher (unnamed.MainDispatcherHolder, posting to the main Looper). */
    private static CoroutineContext mainDispatcherContext() {
        return MainDispatcherHolder.dispatcher.getImmediate();
    }
}
