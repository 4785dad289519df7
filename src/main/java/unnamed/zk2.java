/*
 * Static helper holder; a remembers a lazy list state through UiLazy.rememberState with both
 * numeric arguments 0.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). Screens: a = rememberLazyListState(). */
public final class zk2 {
    private zk2() {
    }

    public static LazyListStateImpl a(Object composer) {
        return UiLazy.rememberState(0, 0, composer);
    }
}
