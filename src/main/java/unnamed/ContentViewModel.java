/*
 * Abstract base for a page view model whose subclasses implement load as a suspend function; the
 * caller passes the continuation and gets COROUTINE_SUSPENDED back while the load has not
 * finished.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A view model of a page whose content is loaded by a suspend call: {@link #load} fetches it and
 * publishes it to the page's state. ActionDispatcher tag 9 (the page's refresh) launches it in the
 * view model's scope through SuspendTask kind 18.
 */
public abstract class ContentViewModel extends ViewModelBase {
    protected ContentViewModel() {
    }

    /** Loads the page's content (suspend); returns Unit or COROUTINE_SUSPENDED. */
    public abstract Object load(Continuation continuation);
}
