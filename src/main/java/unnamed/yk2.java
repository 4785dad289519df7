package unnamed;

/** Static helpers of many areas. Members are added by whoever needs one. */
public final class yk2 {
    private yk2() {
    }

    /** Moves a picker's wheel (its centre index state) to index. */
    public static void f(sk3 listState, int index) {
        listState.i(index);
    }
}
