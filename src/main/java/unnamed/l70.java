/*
 * Both Function2 entry points, m and invoke, end in BoundReference.callBound with the same two
 * arguments, so one object serves every interface it implements. The constructor passes all eight
 * values straight to BoundReference.
 */
package unnamed;

/**
 * A bound reference to a method of two arguments (vm::onItemOperate, ...), called as a Function2
 * under the names the screens type it by (pm1's m, Callback2, ComposableFunction).
 */
public final class l70 extends BoundReference implements pm1, Callback2, ComposableFunction {
    public l70(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int tag) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, tag);
    }

    @Override
    public Object m(Object first, Object second) {
        return callBound(first, second);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return m(first, second);
    }
}
