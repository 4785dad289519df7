/*
 * Declares encoding operations for single values and for structures; the element-level calls take
 * a descriptor and an index, and the structure calls return an encoder for the nested part. The
 * static helpers are unrelated to encoding, and each forwards to a single call in another class.
 */
package unnamed;

/**
 * The project's encoder under its short names (CanvasFactory is the full interface and supplies
 * all of these): W string, P long, H double, D boolean, N int, L inline, u beginStructure,
 * w0 shouldEncodeElementDefault, X string element, M inline element, Y endStructure.
 * Other areas keep unrelated static helpers here as well.
 */
public interface v33 {

    void W(String value);

    void P(long value);

    void H(double value);

    void D(boolean value);

    void N(int value);

    v33 L(vn4 descriptor);

    v33 u(vn4 descriptor);

    boolean w0(vn4 descriptor);

    void X(vn4 descriptor, int index, String value);

    v33 M(vn4 descriptor, int index);

    void Y(vn4 descriptor);

    /** Compose's materializeModifier (screens): composed parts of {@code modifier} made in this composition. */
    /** Modifier.drawBehind(block): block draws (a DrawScope function) behind the content. (app) */
    static Modifier B(UiModifier modifier, Object block) {
        return UiModifiers.drawBehind(modifier, block);
    }

    /**
     * Passes the composer first and the modifier second, the reverse of this method's own argument
     * order.
     */
    static Modifier q0(Object composer, UiModifier modifier) {
        return UiNodes.materialize(composer, modifier);
    }

    /** collectAsState of a StateFlow (screens; see compose.md). */
    static wy4 y(Object flow, Object composer) {
        // Forwards the flow and the composer unchanged to g32.q.
        return g32.q(flow, composer);
    }

    /**
     * The creation parameters extras plus a view-model creation callback (Hilt's
     * withCreationCallback): HiltViewModelCreator hands the callback the view model's assisted
     * factory. (grab2)
     */
    static HashMapCopy z0(on0 extras, lm1 callback) {
        HashMapCopy result = new HashMapCopy(extras);
        result.a.put(CreationKeys.CALLBACK_KEY, callback);
        return result;
    }

    /** A channel of capacity c with m as BufferedChannel.create takes it and overflow policy o (mf1.kt). */
    static BufferedChannel d(int c, int m, OverflowPolicy o) {
        // Passes all three arguments unchanged and in the same order to BufferedChannel.create.
        return BufferedChannel.create(c, m, o);
    }
}
