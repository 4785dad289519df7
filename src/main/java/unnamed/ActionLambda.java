/*
 * Wraps an optional action together with a kind number; run calls the action through FnCalls.call
 * whatever the kind is.
 */
package unnamed;

/**
 * A no-argument action made from another one by kind: 19 runs it as a click (the task row's delete
 * icon); 27 (rest) the settings row's default click, which does nothing.
 */
public final class ActionLambda implements Action {
    public final int kind;
    public final Object action;

    public ActionLambda(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    /** A kind that wraps no action (rest): 27 the default click of a settings row (nothing happens). */
    public ActionLambda(int kind) {
        this(kind, null);
    }

    @Override
    public void run() {
        // The one-argument constructor leaves action null, so run does nothing for those kinds.
        if (action != null) {
            FnCalls.call(action);
        }
    }
}
