/*
 * Extends FunctionReferenceImpl with three fields: an int kept for subclasses, and the bound
 * receiver stored under two names so both readers find it. Unbound references use the
 * five-argument constructor. Bound ones pass the receiver both to the superclass and to the
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the compiled function references (Owner::function): kotlin's FunctionReferenceImpl,
 * which knows the arity, the owner class, the name and the JVM signature of the referenced
 * function. Concrete: a plain reference (FrameCallbackRef) is made as an AbstractDrawer itself;
 * equal references (same receiver, owner, name, signature) are equal.
 */
public class AbstractDrawer extends FunctionReferenceImpl implements CallableValue {
    /** The seventh constructor value some references carry (0 when not given). */
    public final int extraFlags;
    /** The bound receiver under the name DiagramFactory reads (null when unbound; added by diagram2). */
    public final Object bodyText;
    /** The bound receiver under the name EdgeDrawer reads (null when unbound; diag3). */
    public final Object owner;

    public AbstractDrawer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        // An unbound reference has no receiver, so both receiver fields are null and the extra
        // value is 0.
        this.extraFlags = 0;
        this.bodyText = null;
        this.owner = null;
    }

    /** A reference bound to receiver (obj::function). */
    public AbstractDrawer(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Delegates with extra flags 0, the same value the unbound constructor sets.
        this(arity, receiver, owner, name, signature, flags, 0);
    }

    /** A reference bound to receiver, with one more flags value kept for the subclass. */
    public AbstractDrawer(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags);
        this.extraFlags = extraFlags;
        // bodyText and owner hold the very object the superclass was given as receiver, so either
        // name sees the same receiver.
        this.bodyText = receiver;
        this.owner = receiver;
    }
}
