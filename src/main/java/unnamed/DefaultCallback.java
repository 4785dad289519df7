/*
 * A function object whose behaviour is picked by an int kind fixed at construction; each known
 * kind ignores the IR and returns the layout unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Default pass-through steps of the diagram pipelines by kind, each (IR, laid-out diagram) ->
 * laid-out diagram: 14 (DiagramDrawer's cluster step), 15 and 16 (a pipeline's post-layout and
 * final steps). None changes the layout: each gives back the laid-out diagram it gets.
 */
public class DefaultCallback implements Function2<Object, Object, Object> {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        // Any other kind throws IllegalStateException naming it, so a wrong kind fails at the
        // first call, not at construction.
        switch (kind) {
            case 14:
            case 15:
            case 16:
                return laidOut;
            default:
                throw new IllegalStateException("DefaultCallback kind " + kind);
        }
    }
}
