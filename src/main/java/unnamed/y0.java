/*
 * Passes every f call with its one argument straight to callBound. The arity, receiver, names and
 * flags go unchanged to BoundReference.
 */
package unnamed;

/** A bound reference to a method of one argument (vm::onSelectedImage, ...), called as a Function1 (lm1's f). */
public final class y0 extends BoundReference implements lm1 {
    public y0(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int tag) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, tag);
    }

    @Override
    public Object f(Object argument) {
        return callBound(argument);
    }
}
