/*
 * Resolves a bound reference when it is called. callBound looks up a public method of the
 * receiver's class by the stored name and by the number of arguments passed, then invokes it and
 * returns its result. The superclass constructor gets the arity, owner, signature and flags; this
 * class keeps only the name and its own tag.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A compiled bound function reference (receiver::method) that calls its method through reflection
 * by the name it was made with: the public method of the receiver's class with that name taking as
 * many parameters as the call gives. Subclasses are the short names the screens type the references
 * by (e0: no argument, y0: one, l70: two).
 */
public abstract class BoundReference extends an1 {
    public final String methodName;
    public final int tag;

    protected BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int tag) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.methodName = name;
        this.tag = tag;
    }

    /** Calls the referenced method on the bound receiver with {@code args}; its result, Unit for void. */
    protected final Object callBound(Object... args) {
        Object target = b;
        // getMethods lists only public methods, inherited ones included. The first method whose
        // name and parameter count match is called, and parameter types are never compared.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                try {
                    Object result = method.invoke(target, args);
                    // A void method yields null from invoke, so it is turned into Unit; callers
                    // always get a value.
                    return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        // Reached when nothing matches, e.g. a call with one argument on a receiver whose method
        // of that name takes none.
        throw new IllegalStateException("No method " + methodName + " with " + args.length + " parameters on " + target.getClass().getName());
    }
}
