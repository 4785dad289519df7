/*
 * A body that does something only when animate is set: it then marks the visible state true and
 * calls onDone; otherwise it just returns Unit.
 */
package unnamed;

/**
 * The entry effect of a new chat message (LaunchedEffect keyed on animate): when the message is to
 * be animated it becomes visible and the view model is told its animation is done (onDone), so it
 * animates once.
 */
public final class o70 implements pm1 {
    public final boolean animate;
    public final Object onDone;
    public final h83 visibleState;

    public o70(boolean animate, Object onDone, h83 visibleState, kotlin.coroutines.Continuation completion) {
        this.animate = animate;
        this.onDone = onDone;
        this.visibleState = visibleState;
    }

    @Override
    public Object m(Object scope, Object continuation) {
        if (animate) {
            ((SnapshotMutableState) visibleState).setValue(Boolean.TRUE);
            // onDone runs only after the state is set, so the message is already shown when the
            // callback fires.
            FnCalls.call(onDone);
        }
        return kotlin.Unit.INSTANCE;
    }
}
