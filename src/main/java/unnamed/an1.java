/*
 * Adds a public receiver field b to AbstractDrawer's callable-reference constructors. The bound
 * constructors store the given receiver, and the unbound one stores Kotlin's NO_RECEIVER sentinel.
 * Subclasses can therefore tell bound from unbound references by comparing b with that sentinel.
 */
package unnamed;

/**
 * Base of the compiled bound function references that switch on a kind tag themselves
 * (DiagramModelFactory, ...): field b is the bound receiver.
 */
public abstract class an1 extends AbstractDrawer {
    public final Object b;

    public an1(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        // Subclasses get the receiver as a plain field and need no accessor.
        this.b = receiver;
    }

    public an1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // When omitted, extraFlags is 0.
        this(arity, receiver, owner, name, signature, flags, 0);
    }

    /** An unbound reference (no receiver: b is Kotlin's NO_RECEIVER). (lib) */
    public an1(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.b = kotlin.jvm.internal.CallableReference.NO_RECEIVER;
    }
}
