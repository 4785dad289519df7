package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the compiled function references (Owner::function): kotlin's FunctionReferenceImpl,
 * which knows the arity, the owner class, the name and the JVM signature of the referenced
 * function.
 */
public abstract class AbstractDrawer extends FunctionReferenceImpl {
    /** The seventh constructor value some references carry (0 when not given). */
    public final int extraFlags;

    public AbstractDrawer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.extraFlags = 0;
    }

    /** A reference bound to receiver (obj::function). */
    public AbstractDrawer(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this(arity, receiver, owner, name, signature, flags, 0);
    }

    /** A reference bound to receiver, with one more flags value kept for the subclass. */
    public AbstractDrawer(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags);
        this.extraFlags = extraFlags;
    }
}
