/*
 * Builds a lazy list by running the content builder into a fresh Scope on every composition, then
 * composing every item in order. Each item gets a movable group keyed by its key or running index,
 * holding a plain box node. The keys collected along the way are shared with ItemsPolicy. After
 * placement, that policy reports each item's offset and size along the axis to the
 * LazyListStateImpl. Scrolling comes from a scroll modifier driven by the state's scroll field,
 * not from skipping items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * LazyColumn / LazyRow (Compose's lazy lists), laid out whole: the content function fills a
 * {@link Scope} with items; each item is composed in a group keyed by its key, inside a scrolling
 * column or row whose scroll position the {@link LazyListStateImpl} holds.
 */
public final class UiLazy {
    private UiLazy() {
    }

    /** One item or a run of items given to the scope. */
    static final class Entry {
        /**
         * 1 for item and stickyHeader, the given count for items.
         */
        final int count;
        final Object key;
        final Object contentType;
        final Object content;
        /**
         * True for items: the content then also takes the index, and a function key is called with
         * it.
         */
        final boolean indexed;

        Entry(int count, Object key, Object contentType, Object content, boolean indexed) {
            this.count = count;
            this.key = key;
            this.contentType = contentType;
            this.content = content;
            this.indexed = indexed;
        }
    }

    /**
     * The receiver of a lazy list's content (Compose's LazyListScope): {@link #item} adds one item
     * whose content is (itemScope, composer, changed); {@link #items} adds {@code count} items whose
     * content is (itemScope, index, composer, changed); keys are values or functions of the index.
     */
    public static class Scope {
        /**
         * Entries are kept in call order, and list walks them in that order to assign running
         * indexes.
         */
        final List<Entry> entries = new ArrayList<>();

        public void item(Object key, Object contentType, Object content) {
            entries.add(new Entry(1, key, contentType, content, false));
        }

        public void items(int count, Object key, Object contentType, Object itemContent) {
            entries.add(new Entry(count, key, contentType, itemContent, true));
        }

        public void stickyHeader(Object key, Object contentType, Object content) {
            // The header is added as an ordinary item; nothing here pins it while scrolling.
            item(key, contentType, content);
        }
    }

    /** The receiver of one item (Compose's LazyItemScope): fillParentMaxWidth/Height, animateItem. */
    public static final class ItemScope implements dj2 {
        public static final ItemScope INSTANCE = new ItemScope();

        /**
         * The parent fractions map straight to the fillMax modifiers on the item's own
         * constraints.
         */
        public Modifier fillParentMaxWidth(UiModifier m, float fraction) {
            return UiModifiers.fillMaxWidth(m, fraction);
        }

        public Modifier fillParentMaxHeight(UiModifier m, float fraction) {
            return UiModifiers.fillMaxHeight(m, fraction);
        }

        public Modifier fillParentMaxSize(UiModifier m, float fraction) {
            return UiModifiers.fillMaxSize(m, fraction);
        }

        public Modifier animateItem(UiModifier m) {
            // No animation is added: the modifier comes back unchanged, chained onto the companion
            // when it is not already a Modifier.
            return m instanceof Modifier ? (Modifier) m : ModifierCompanion.INSTANCE.then(m);
        }
    }

    /** remembered state of a list (Compose's rememberLazyListState). */
    public static LazyListStateImpl rememberState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, Object composer) {
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        // The start values count only on first composition; later calls return the remembered
        // state even when other arguments are passed.
        if (!(remembered instanceof LazyListStateImpl)) {
            remembered = new LazyListStateImpl(firstVisibleItemIndex, firstVisibleItemScrollOffset);
            c.updateRememberedValue(remembered);
        }
        return (LazyListStateImpl) remembered;
    }

    /**
     * A lazy list: {@code content} is a function taking the {@link Scope} (a plain builder run at
     * each composition). {@code arrangement} spaces the items along the axis, {@code alignment}
     * places them across it.
     */
    public static void list(boolean vertical, UiModifier modifier, LazyListStateImpl state, PaddingValues contentPadding,
            boolean reverseLayout, Object arrangement, Object alignment, Object content, Object composer) {
        Composer c = UiNodes.composer(composer);
        LazyListStateImpl s = state != null ? state : rememberState(0, 0, c);
        Scope scope = new Scope();
        if (content != null) {
            // content receives only the scope, not a composer, so it runs as ordinary code, again
            // on every composition.
            FnCalls.call(content, scope);
        }
        // Filled below while items are composed; the same list object is held by the policy and
        // read only at placement.
        List<Object> keys = new ArrayList<>();
        // The chain is clip, then the scroll modifier, then contentPadding, so the padding sits
        // inside the scrolling modifier.
        UiModifier outer = UiModifiers.clipToBounds(modifier != null ? modifier : ModifierCompanion.INSTANCE);
        outer = vertical ? UiModifiers.verticalScroll(outer, s.scroll, reverseLayout) : UiModifiers.horizontalScroll(outer, s.scroll, reverseLayout);
        if (contentPadding != null) {
            outer = UiModifiers.padding(outer, contentPadding);
        }
        RowColumnMeasurePolicy inner = vertical ? LayoutPolicies.column(arrangement, alignment) : LayoutPolicies.row(arrangement, alignment);
        ItemsPolicy policy = new ItemsPolicy(inner, s, vertical, reverseLayout, keys);
        c.startReplaceGroup(0x1a2b3c);
        UiNodes.begin(c, policy, outer);
        int index = 0;
        for (Entry e : scope.entries) {
            for (int i = 0; i < e.count; i++) {
                // A null key falls back to the running index counted across all entries; a
                // non-function key is used as it stands for each item of its run. Example:
                // items(3) with a key function i -> "k" + i gives keys "k0", "k1", "k2".
                Object key = e.key == null ? null : e.indexed && e.key instanceof kotlin.Function ? FnCalls.call(e.key, i) : e.key;
                keys.add(key != null ? key : index);
                // A movable group lets an item's composition follow its key when items are
                // reordered.
                c.startMovableGroup(0x1a2b3d, key != null ? key : index);
                UiNodes.begin(c, LayoutPolicies.DEFAULT_BOX, ModifierCompanion.INSTANCE);
                if (e.indexed) {
                    // Indexed content gets i, the index within its own run, not the running index
                    // across the list.
                    FnCalls.call(e.content, ItemScope.INSTANCE, i, c, 0);
                } else {
                    FnCalls.call(e.content, ItemScope.INSTANCE, c, 0);
                }
                UiNodes.end(c);
                c.endMovableGroup();
                index++;
            }
        }
        UiNodes.end(c);
        c.endReplaceGroup();
    }

    /**
     * The list's content policy: a column/row that tells the state where each item lies, measured
     * from the list's start; with reverseLayout the start is the end (the bottom of a column), so the
     * items are placed mirrored, the first one last.
     */
    static final class ItemsPolicy implements AnyLayoutPolicy {
        final RowColumnMeasurePolicy inner;
        final LazyListStateImpl state;
        final boolean vertical;
        final boolean reverse;
        final List<Object> keys;

        ItemsPolicy(RowColumnMeasurePolicy inner, LazyListStateImpl state, boolean vertical, boolean reverse, List<Object> keys) {
            this.inner = inner;
            this.state = state;
            this.vertical = vertical;
            this.reverse = reverse;
            this.keys = keys;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
            // The row or column policy measures and positions the children; this policy only adds
            // mirroring and reports positions.
            MeasureResult r = inner.measure(scope, measurables, constraints);
            return scope.layout(r.getWidth(), r.getHeight(), null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) p -> {
                // Placing through the inner result first sets each child's placedX and placedY;
                // with reverseLayout the loop then places the child again at its mirrored
                // position.
                r.placeChildren();
                int n = measurables.size();
                int[] offsets = new int[n];
                int[] sizes = new int[n];
                for (int i = 0; i < n; i++) {
                    LayoutLevel level = (LayoutLevel) measurables.get(i);
                    // The recorded offsets are the start-relative ones from the inner placement,
                    // even when the layout is reversed.
                    offsets[i] = vertical ? level.placedY : level.placedX;
                    sizes[i] = vertical ? level.height : level.width;
                    if (reverse) {
                        // Example: in a column 300 px high, a child at y 0 that is 100 px tall is
                        // placed at 300 − 0 − 100 = 200, so the first item ends up at the bottom;
                        // the cross-axis coordinate is kept.
                        p.place(level, vertical ? level.placedX : r.getWidth() - offsets[i] - sizes[i],
                                vertical ? r.getHeight() - offsets[i] - sizes[i] : level.placedY);
                    }
                }
                // keys.toArray gives the keys in item order, matching the indexes of offsets and
                // sizes; every measurable must be a LayoutLevel or the cast above throws.
                state.onLaidOut(offsets, sizes, keys.toArray());
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public boolean equals(Object o) {
            // Keys are compared by content, so a policy rebuilt with the same items equals the
            // previous one; the state is compared by identity.
            return o instanceof ItemsPolicy && ((ItemsPolicy) o).inner.equals(inner) && ((ItemsPolicy) o).state == state
                    && ((ItemsPolicy) o).reverse == reverse && ((ItemsPolicy) o).keys.equals(keys);
        }

        @Override
        public int hashCode() {
            // The hash uses only inner and the state's identity, both of which equals also
            // compares, so equal policies hash alike.
            return inner.hashCode() * 31 + System.identityHashCode(state);
        }
    }
}
