/*
 * Drives a paged list through two state cells. reload and loadMore set a loading status and call
 * fetch, which runs the subclass's pageRequest on the IO dispatcher inside viewModelScope; onPage
 * or the error callback then writes the outcome back. The page field records the last page that
 * arrived, and loadMore asks for the page after it. A load starts only when status() allows it:
 * isBusy guards reload, canLoadMore guards loadMore.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * A view model that shows a list loaded from the backend page by page (job 8's feedback list,
 * job 7's timed tasks): {@link #itemsState} the items loaded so far, {@link #statusState} where
 * loading stands (LoadStatus). reload(refresh) loads the first page again (refresh: the list
 * stays while it loads), loadMore() the next one; a page shorter than pageSize() is the last.
 * A failure sets ERROR and shows the message. Subclasses say how to fetch a page.
 */
public abstract class ListController extends ViewModelBase {
    /** The items loaded so far (an unmodifiable List). */
    public final StateCell<Object> itemsState = new StateCell<>(Collections.emptyList());
    /** Where loading stands (a LoadStatus). */
    public final StateCell<Object> statusState = new StateCell<>(LoadStatus.IDLE);
    /** The last page loaded (0: none yet). */
    public int page;

    protected ListController() {
    }

    /** The suspend block (`suspend () -> List`) that fetches page (from 1); called on the main thread. */
    protected abstract Object pageRequest(int page);

    /** Items per page; a shorter page is the last. Integer.MAX_VALUE: the list comes in one page. */
    protected int pageSize() {
        return Integer.MAX_VALUE;
    }

    /** What to call a failure in the log. */
    protected String logTag() {
        return getClass().getSimpleName();
    }

    public LoadStatus status() {
        // A value that is not a LoadStatus reads as IDLE, so callers always get a status.
        Object status = statusState.getValue();
        return status instanceof LoadStatus ? (LoadStatus) status : LoadStatus.IDLE;
    }

    @SuppressWarnings("unchecked")
    public List<Object> items() {
        Object items = itemsState.getValue();
        // A value that is not a List reads as an empty list.
        return items instanceof List ? (List<Object>) items : Collections.emptyList();
    }

    /** Loads the first page again (unless a load runs); refresh keeps the list shown meanwhile. */
    public void reload(boolean refresh) {
        if (status().isBusy()) {
            return;
        }
        // Without refresh the old items are cleared at once; with refresh they stay until page 1
        // arrives and onPage replaces them.
        if (!refresh) {
            itemsState.setValue(Collections.emptyList());
        }
        statusState.setValue(refresh ? LoadStatus.REFRESHING : LoadStatus.LOADING);
        // Always page 1, so onPage replaces the items instead of appending to them.
        fetch(1);
    }

    /** Loads the first page. */
    public void reload() {
        reload(false);
    }

    /** Loads the next page when there may be one and no load runs. */
    public void loadMore() {
        // page 0 means no page has arrived yet, so loadMore waits for a successful reload; with
        // page 2 loaded, the next request is for page 3.
        if (!status().canLoadMore() || page == 0) {
            return;
        }
        statusState.setValue(LoadStatus.LOADING_MORE);
        fetch(page + 1);
    }

    /** Replaces the loaded items (e.g. after an item was added or removed here). */
    public void setItems(List<?> items) {
        // Copies the items before wrapping them, so later changes to the caller's list don't
        // appear in the state.
        itemsState.setValue(Collections.unmodifiableList(new ArrayList<>(items)));
    }

    private Job fetch(int pageNumber) {
        // Wraps pageRequest's block as a flow, moves it to the IO dispatcher and turns its outcome
        // into results, so the request runs off the main thread and collect hands each outcome to
        // one of the two callbacks below.
        Flow results = RequestFlows.asResult(RequestFlows.flowOn(new SuspendFlow(2, pageRequest(pageNumber)), DispatcherRegistry.IO));
        // Collection runs in viewModelScope, so it is cancelled along with the view model.
        return RequestFlows.collect(ViewModelScopes.viewModelScope(this), results, false, true, null,
                new Callback() {
                    @Override
                    public Object invoke(Object value) {
                        // A result that is not a List counts as an empty page, which onPage marks
                        // END whenever pageSize is positive.
                        onPage(pageNumber, value instanceof List ? (List<?>) value : Collections.emptyList());
                        return kotlin.Unit.INSTANCE;
                    }
                },
                new kotlin.jvm.functions.Function2<Object, Object, Object>() {
                    @Override
                    public Object invoke(Object message, Object error) {
                        // On failure page and items keep their values; only the status turns ERROR
                        // before the message is logged and shown.
                        statusState.setValue(LoadStatus.ERROR);
                        // The tag is set before error, so the line is logged under this
                        // controller's tag.
                        Logging.logger.tag(logTag());
                        Logging.logger.error("loading page " + pageNumber + " failed: " + message);
                        ErrorCallback.showError(String.valueOf(message));
                        return kotlin.Unit.INSTANCE;
                    }
                });
    }

    private void onPage(int pageNumber, List<?> pageItems) {
        List<Object> next = new ArrayList<>();
        // Later pages are appended to the items already shown; page 1 starts a fresh list, which
        // is also how a refresh ends.
        if (pageNumber > 1) {
            next.addAll(items());
        }
        next.addAll(pageItems);
        // page is updated only once a page has arrived, so after a failed loadMore the next one
        // asks for the same page number again.
        page = pageNumber;
        itemsState.setValue(Collections.unmodifiableList(next));
        // A short page ends paging: with pageSize 20, a page of 7 items sets END and a full page
        // of 20 sets IDLE; the default Integer.MAX_VALUE makes any real page END.
        statusState.setValue(pageItems.size() < pageSize() ? LoadStatus.END : LoadStatus.IDLE);
    }
}
