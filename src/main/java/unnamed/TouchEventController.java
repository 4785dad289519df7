/*
 * Touch listener holding a pointer filter built around itself, plus callbacks, a handler and an
 * attached flag.
 */
package unnamed;

public final class TouchEventController implements TouchListener {
    public final TouchPointerFilter dispatcher = new TouchPointerFilter(this);
    public TouchCallbacks callbacks;
    public TouchHandler handler;
    public boolean attached;

    /**
     * A null handler is reported as uninitialized, and the throw null after that report means this
     * branch never returns normally.
     */
    public final TouchReceiver requireHandler() {
        TouchHandler touchHandler = this.handler;
        if (touchHandler == null) {
            RuntimeChecks.throwUninitialized("onTouchEvent");
            throw null;
        }
        return touchHandler;
    }
}
