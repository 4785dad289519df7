/*
 * Gives a one-argument function that ignores its argument and returns a font held by its receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function by kind. 7: the font a C4 node's label is measured with (the C4
 * diagram's name font), whatever the node.
 */
public final class ScaleFunction implements Function1 {
    public final int kind;
    public final Object receiver;

    public ScaleFunction(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object node) {
        // Neither kind nor node is read. The receiver must be a C4Diagram, or the cast throws
        // ClassCastException.
        return ((C4Diagram) this.receiver).nameFont;
    }
}
