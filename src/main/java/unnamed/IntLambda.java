/*
 * Dispatches on the kind fixed at construction. Only kind 10 is handled: it returns the second
 * argument untouched and ignores the first.
 */
package unnamed;

/**
 * Two-argument steps of the PlantUML component pipeline by kind. 10: DiagramDrawer's route step
 * (IR, laid-out diagram) -> the same laid-out diagram (the component drawing routes its own edges
 * in ComponentLayout).
 */
public final class IntLambda implements ComposableFunction {
    public final int kind;

    public IntLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        if (this.kind == 10) {
            return laidOut;
        }
        // Any other kind fails when invoked, not when constructed, with the kind in the message.
        throw new IllegalStateException("IntLambda kind " + this.kind);
    }
}
