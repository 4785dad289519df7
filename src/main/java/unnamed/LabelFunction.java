/*
 * Ignores both the node argument and kind and always returns the receiver's body font. receiver
 * must be an ArchimateDiagram, or invoke throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function by kind. 6: the font an ArchiMate node's label is measured with (the
 * diagram's body font), whatever the node.
 */
public final class LabelFunction implements Function1 {
    public final int kind;
    public final Object receiver;

    public LabelFunction(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object node) {
        return ((ArchimateDiagram) this.receiver).bodyFont;
    }
}
