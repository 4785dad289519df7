/*
 * Namespace interface; its static f passes a picker's index to listState.i unchanged, with no
 * range check or clamping of its own.
 */
package unnamed;

/**
 * A lazy list's state under its short name (the objects are {@link LazyListStateImpl}s), and static
 * helpers of many areas (members are added by whoever needs one).
 */
public interface yk2 {
    /** Moves a picker's wheel (its centre index state) to index. */
    static void f(sk3 listState, int index) {
        listState.i(index);
    }
}
