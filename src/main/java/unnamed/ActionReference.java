/*
 * A bound function reference whose subclasses implement only provide. a() and invoke() both route
 * to provide, so each call name gives the same result.
 */
package unnamed;

/**
 * Base of the compiled no-argument function references that switch on an action tag themselves
 * (ViewActionTask): a bound reference (receiver in {@link #target}, also an1's b) that is a
 * Function0 under the names its callers use (am1's a, Provider's provide/get/invoke ...); every
 * name runs {@link #provide()}.
 */
public abstract class ActionReference extends an1 implements am1, Provider, Callback0 {
    /** The bound receiver the action works on. */
    public final Object target;

    protected ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        // The receiver goes both to the superclass constructor and to target, so subclasses read
        // it directly from this class.
        this.target = receiver;
    }

    @Override
    public abstract Object provide();

    @Override
    public Object a() {
        return provide();
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
