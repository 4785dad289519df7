/*
 * Wraps a callback together with its attachment item so a tile's no-argument action can run it:
 * a() passes item to callback through FnCalls.call and returns Unit.
 */
package unnamed;

/** An attachment tile's callbacks: kind 0 retries its upload, 1 removes it (callback(item)). */
public final class u60 implements am1 {
    public final Object callback;
    public final vn0 item;
    public final int kind;

    public u60(Object callback, vn0 item, int kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object a() {
        FnCalls.call(callback, item);
        return kotlin.Unit.INSTANCE;
    }
}
