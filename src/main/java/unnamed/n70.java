/*
 * Adapts a bound method reference to a call with no arguments: a() calls callBound on the receiver
 * fixed at construction.
 */
package unnamed;

/**
 * The chat input's send callback: the bound reference vm::sendMessage adapted to no argument (the
 * text is the view model's input), called as a Function0.
 */
public final class n70 extends BoundReference implements am1 {
    public n70(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        // The arguments reach BoundReference in a different order, with flags moved after
        // signature and two zeros added at the end.
        super(arity, receiver, owner, name, signature, flags, 0, 0);
    }

    @Override
    public Object a() {
        return callBound();
    }
}
