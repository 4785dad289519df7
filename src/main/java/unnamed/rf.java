/*
 * Runs one of two stored actions, chosen by kind, when invoked with no arguments; first and second
 * hold whatever that action needs.
 */
package unnamed;

/**
 * No-argument callbacks by kind: 8 scrolls the chat list (second, a lazy list state) to the newest
 * item in the scope (first); 9 opens an attachment (second) with onOpen (first: a function of its
 * path and MIME type).
 */
public final class rf implements am1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public rf(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 8:
                // Any other object in second makes this a no-op that still returns Unit.
                if (second instanceof LazyListStateImpl) {
                    ((LazyListStateImpl) second).scrollToItemNow(0, 0);
                }
                return kotlin.Unit.INSTANCE;
            case 9: {
                vn0 item = (vn0) second;
                // Prefers item.h and falls back to item.a when h is empty; item.e goes along as
                // the second argument.
                String path = !item.h.isEmpty() ? item.h : item.a;
                return FnCalls.call(first, path, item.e);
            }
            default:
                // Only kinds 8 and 9 are handled, and any other kind fails when invoked, not when
                // constructed.
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
