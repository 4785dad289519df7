/*
 * Tracks a list's scroll position from the full per-item layout arrays that the list's layout
 * passes to onLaidOut. Index and offset queries read those arrays against the scroll value. A
 * requested position that cannot be resolved yet, either at construction or for an index past the
 * laid-out items, is parked as pending. The next onLaidOut that has items applies it, clamped to
 * the last item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The scroll position of a lazy list (Compose's LazyListState). Every item of the list is laid
 * out here (the list is not lazy), so the state knows each item's offset and size along the main
 * axis; the first visible item and its offset follow from the scroll value.
 */
public class LazyListStateImpl implements yk2, YieldScope, PositionTracker, sk3 {
    public final ScrollStateImpl scroll;
    /**
     * Parallel to itemSizes and itemKeys; empty until the first onLaidOut, so every query must
     * cope with length 0.
     */
    int[] itemOffsets = new int[0];
    int[] itemSizes = new int[0];
    Object[] itemKeys = new Object[0];
    /**
     * Negative means nothing is pending; onLaidOut tests it with >= 0.
     */
    private int pendingIndex = -1;
    private int pendingOffset;

    public LazyListStateImpl(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        scroll = new ScrollStateImpl(0);
        // At (0, 0) there is nothing to restore, since the scroll already starts at 0.
        if (firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0) {
            pendingIndex = firstVisibleItemIndex;
            pendingOffset = firstVisibleItemScrollOffset;
        }
    }

    /** Called by the list's layout with the items' main-axis offsets and sizes. */
    void onLaidOut(int[] offsets, int[] sizes, Object[] keys) {
        // The arrays are kept as given, not copied, and the callers are expected to pass arrays of
        // equal length.
        itemOffsets = offsets;
        itemSizes = sizes;
        itemKeys = keys;
        if (pendingIndex >= 0 && offsets.length > 0) {
            // A pending index past the end is clamped to the last item: pending 10 with 4 items
            // scrolls to offsets[3] + pendingOffset.
            int i = Math.min(pendingIndex, offsets.length - 1);
            // Cleared before scrolling so the request is applied only once.
            pendingIndex = -1;
            scroll.scrollToNow(offsets[i] + pendingOffset);
        }
    }

    public int getFirstVisibleItemIndex() {
        int v = scroll.getValue();
        for (int i = 0; i < itemOffsets.length; i++) {
            // The first item whose end lies past the scroll value wins: offsets {0,100,200}, sizes
            // 100 each and value 150 give item 1 (item 0 ends at 100).
            if (itemOffsets[i] + itemSizes[i] > v) {
                return i;
            }
        }
        // Scrolled past every item gives the last index; an empty list gives 0.
        return Math.max(0, itemOffsets.length - 1);
    }

    public int getFirstVisibleItemScrollOffset() {
        int i = getFirstVisibleItemIndex();
        // With the example above, 150 - 100 = 50; an empty list gives 0.
        return i < itemOffsets.length ? scroll.getValue() - itemOffsets[i] : 0;
    }

    public int getTotalItemsCount() {
        return itemOffsets.length;
    }

    /** Indexes of the items at least partly inside the viewport. */
    public List<Integer> visibleItemIndexes() {
        List<Integer> out = new ArrayList<>();
        int v = scroll.getValue(), end = v + scroll.getViewportSize();
        for (int i = 0; i < itemOffsets.length; i++) {
            // Overlap of [offset, offset+size) with [v, v+viewport): at v=150 with a viewport of
            // 120, items 1 and 2 qualify and item 0 does not.
            if (itemOffsets[i] + itemSizes[i] > v && itemOffsets[i] < end) {
                out.add(i);
            }
        }
        return out;
    }

    public boolean getCanScrollForward() {
        return scroll.getCanScrollForward();
    }

    public boolean getCanScrollBackward() {
        return scroll.getCanScrollBackward();
    }

    public boolean isScrollInProgress() {
        // Always false, because every scroll here completes synchronously.
        return false;
    }

    /** Scrolls so that item {@code index} starts {@code scrollOffset} pixels above the viewport top. */
    public void scrollToItemNow(int index, int scrollOffset) {
        if (index < itemOffsets.length) {
            // A negative index is clamped to item 0.
            scroll.scrollToNow(itemOffsets[Math.max(0, index)] + scrollOffset);
        } else {
            // An index not laid out yet is parked for onLaidOut, and the scroll moves as far
            // forward as it can meanwhile.
            pendingIndex = index;
            pendingOffset = scrollOffset;
            scroll.scrollToNow(Integer.MAX_VALUE);
        }
    }

    /** Compose's suspend scrollToItem: done at once. */
    public Object scrollToItem(int index, int scrollOffset, Continuation<? super Unit> continuation) {
        scrollToItemNow(index, scrollOffset);
        return Unit.INSTANCE;
    }

    /** Compose's suspend animateScrollToItem: jumps to the end at once. */
    public Object animateScrollToItem(int index, int scrollOffset, Continuation<? super Unit> continuation) {
        // Identical to scrollToItem; nothing is animated.
        scrollToItemNow(index, scrollOffset);
        return Unit.INSTANCE;
    }

    /** firstVisibleItemIndex under its short name (also the list as an int state: sk3). */
    @Override
    public int h() {
        return getFirstVisibleItemIndex();
    }

    /** firstVisibleItemScrollOffset under its short name. */
    public int i() {
        return getFirstVisibleItemScrollOffset();
    }

    /** As an int state (sk3): setting it scrolls to that item (requestScrollToItem(index)). */
    @Override
    public void i(int index) {
        // Always lands at offset 0 within the item.
        scrollToItemNow(index, 0);
    }

    /**
     * Compose's suspend scroll(priority, block): runs block (a suspend function of the scroll
     * scope: this state) at once; nothing else mutates the list meanwhile, as scrolls here finish
     * at once.
     */
    public Object d(o83 priority, kotlin.jvm.functions.Function2 block, Continuation<? super Unit> continuation) {
        // The block's own return value is passed through unchanged, and priority is ignored.
        return block.invoke(this, continuation);
    }

    /** As a {@link PositionTracker}: scrollToItem(first, second). */
    @Override
    public Object update(int first, int second, Continuation<? super Unit> continuation) {
        return scrollToItem(first, second, continuation);
    }

    @Override
    public String toString() {
        return "LazyListState(firstVisibleItemIndex=" + getFirstVisibleItemIndex() + ", total=" + getTotalItemsCount() + ")";
    }
}
