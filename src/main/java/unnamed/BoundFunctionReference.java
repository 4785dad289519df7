/*
 * Exposes one zero-argument bound method in two ways: as a function that returns a value and as an
 * action run for its effect. Both go through callBound with no arguments, so the method found is
 * the receiver's public one of that name that takes no parameters.
 */
package unnamed;

/**
 * A bound reference to a method without arguments (receiver::method), called by reflection
 * (BoundReference): as a Function0 its value is the method's result; run() calls it for its effect
 * (an {@link Action}: the agreement links' navigations).
 */
public final class BoundFunctionReference extends BoundReference implements Action {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags,
            int tag) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, tag);
    }

    @Override
    public void run() {
        // The method's result, Unit included, is dropped.
        callBound();
    }

    @Override
    public Object invoke() {
        return callBound();
    }
}
