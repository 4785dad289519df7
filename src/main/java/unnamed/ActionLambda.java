package unnamed;

/** A no-argument action made from another one by kind: 19 runs it as a click (the task row's delete icon). */
public final class ActionLambda implements Action {
    public final int kind;
    public final Object action;

    public ActionLambda(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        FnCalls.call(action);
    }
}
