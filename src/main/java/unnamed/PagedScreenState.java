/*
 * Keeps the current page of a paged screen as a lazy list state whose item index is the page
 * number. Selecting a page scrolls that list to the page's item at offset zero.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The state of a paged screen (Compose's PagerState as the screens hold it): its pages are the
 * items of a lazy list, and {@link #selector} moves that list so a page is the current one.
 */
public class PagedScreenState {
    public final Selector selector;

    public PagedScreenState(int initialPage) {
        selector = new Selector(initialPage);
    }

    /** The pages' list state; select(page) is the pager's suspend scrollToPage. */
    public static class Selector extends LazyListStateImpl {
        public Selector(int initialPage) {
            super(initialPage, 0);
        }

        public Object select(int page, Continuation<? super Unit> continuation) {
            // Suspend-style call whose result is scrollToItem's own, handed back to the coroutine
            // machinery unchanged.
            return scrollToItem(page, 0, continuation);
        }
    }
}
