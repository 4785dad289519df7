/*
 * call() runs the hook through FnCalls with (ir, laidOut) and keeps the output only when it is a
 * LayoutResult. A null result falls back to laidOut as well, so a hook that returns nothing leaves
 * the layout as it was.
 */
package unnamed;

/**
 * A pipeline hook wrapped for the pipeline, by kind. 3: a (IR, laid-out diagram) -> laid-out
 * diagram step (a default is {@link DefaultCallback}); a result that is no laid-out diagram keeps
 * the one it got.
 */
public class CallbackWrapper {
    public final Object callback;
    public final int kind;

    public CallbackWrapper(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public Object call(Object ir, Object laidOut) {
        Object out = FnCalls.call(callback, ir, laidOut);
        return out instanceof LayoutResult ? out : laidOut;
    }
}
