/*
 * Static forwarders to modifier builders, plus a few shared constants kept here so every caller
 * uses the same instances.
 */
package unnamed;

/** Short-named drawing modifiers (and other helpers added by whoever needs one). See {@link UiModifiers}. */
public final class p42 {
    private p42() {
    }

    /** The lookup of process-text activities (text context menus). (uh3) */
    public static final ProcessTextQuery l = new ProcessTextQuery();

    /** background(color, shape). */
    public static Modifier t(UiModifier m, long color, Object shape) {
        // Each forwarder passes its arguments through unchanged and returns the builder's result.
        return UiModifiers.background(m, color, shape);
    }

    /** clip(shape). */
    public static Modifier w(UiModifier m, Object shape) {
        return UiModifiers.clip(m, shape);
    }

    /** clipToBounds(). */
    public static Modifier x(UiModifier m) {
        return UiModifiers.clipToBounds(m);
    }

    /** The flow operators' marker for a null value travelling through a channel (kotlinx NULL) (coro2). */
    public static final Object i = new y61("NULL", 4);

    /** The flow operators' marker for "the upstream is done" (kotlinx DONE) (coro2). */
    public static final Object k = new y61("DONE", 4);
}
