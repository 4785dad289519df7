package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the compiled function references (Owner::function): kotlin's FunctionReferenceImpl,
 * which knows the arity, the owner class, the name and the JVM signature of the referenced
 * function.
 */
public abstract class AbstractDrawer extends FunctionReferenceImpl {

    public AbstractDrawer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public AbstractDrawer(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
