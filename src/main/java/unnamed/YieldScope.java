package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A scrollable list's position as DispatchingAction.kt (kind 4) moves it: the first visible item
 * and its offset, an animated scroll (suspending) and a jump to an item. A lazy list's state
 * ({@link LazyListStateImpl}) is one; the short names are defaults over Compose's names. (kt1)
 */
public interface YieldScope {
    int getFirstVisibleItemIndex();

    int getFirstVisibleItemScrollOffset();

    /** Compose's suspend animateScrollToItem(index, scrollOffset). */
    Object animateScrollToItem(int index, int scrollOffset, Continuation<? super Unit> continuation);

    default int firstVisibleIndex() {
        return getFirstVisibleItemIndex();
    }

    default int firstVisibleOffset() {
        return getFirstVisibleItemScrollOffset();
    }

    /** Suspends while the list animates so that item index starts scrollOffset pixels above the top. */
    default Object animateScroll(int index, int scrollOffset, Continuation<? super Unit> continuation) {
        return animateScrollToItem(index, scrollOffset, continuation);
    }

    /** Jumps at once so that item index starts scrollOffset pixels above the top. */
    void scrollToItemNow(int index, int scrollOffset);

    /**
     * Jumps to item index at its start, at once (a plain static: Kotlin would not see a Java static
     * ending in a Continuation as suspending).
     */
    static void scrollToIndex(YieldScope scope, int index) {
        scope.scrollToItemNow(index, 0);
    }
}
