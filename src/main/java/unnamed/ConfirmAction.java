/*
 * A Provider that passes invoke on to a wrapped action and returns that action's result.
 */
package unnamed;

/** A click that runs the given action (kind 1: the settings list's delete account, 7: the quick-word sheet's close). */
public final class ConfirmAction implements Provider {
    /**
     * invoke never reads kind; it only records which caller built this action.
     */
    public final int kind;
    public final Provider action;

    public ConfirmAction(int kind, Provider action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
