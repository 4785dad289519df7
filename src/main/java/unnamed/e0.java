/*
 * Adapts a bound method reference to the no-argument callback interface, so model::onCopy and the
 * like can go wherever an am1 is expected.
 */
package unnamed;

/** A bound reference to a method without arguments (model::onCopy, ...), called as a Function0 (am1's a). */
public final class e0 extends BoundReference implements am1 {
    public e0(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int tag) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, tag);
    }

    @Override
    public Object a() {
        return callBound();
    }
}
