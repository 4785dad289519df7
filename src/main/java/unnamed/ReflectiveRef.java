/*
 * Implements Kotlin's Function0 to Function5 by reflective dispatch: every invoke passes its
 * arguments to call, which finds a method by name and parameter count and invokes it. The lookup
 * starts at the owner class, else the receiver's class, else Object, and climbs through
 * superclasses. Results are cached in one process-wide map shared by all instances. If no method
 * fits, call tries a static method that takes the receiver as an extra first argument, and only
 * then falls back to fallback, which subclasses override.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * A compiled function reference (receiver::name) that calls its function by name: the public or
 * declared method called name (a Kotlin mangling suffix "-xxxx" dropped) with as many parameters
 * as arguments, on the bound receiver (static methods take no receiver, or the receiver as first
 * argument). kind tags the reference site; a subclass answers {@link #fallback} for sites whose
 * named function does not exist as a method (the file kept the body inline).
 */
public class ReflectiveRef extends AbstractDrawer implements Function0, Function1, Function2, Function3, Function4, Function5 {
    /**
     * Keys look like Owner#name/2 or Owner#name/3s, where s marks a static-only search. A miss is
     * stored as NONE, so a failed search is never repeated; ConcurrentHashMap cannot hold null
     * values.
     */
    private static final ConcurrentHashMap<String, Method> CACHE = new ConcurrentHashMap<>();
    private static final Method NONE;

    static {
        try {
            // A real Method is needed so the sentinel can live in the map; it is compared only by
            // identity.
            NONE = Object.class.getMethod("hashCode");
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public final int kind;
    public final Object receiver;
    public final Class ownerClass;
    public final String methodName;

    public ReflectiveRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
        this.receiver = receiver;
        this.ownerClass = owner;
        // Drops everything from the first dash onward, provided the dash is not the first
        // character. For example, "render-ab12" becomes render, while "-x" stays as it is.
        int dash = name.indexOf('-');
        this.methodName = dash > 0 ? name.substring(0, dash) : name;
    }

    public ReflectiveRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this(arity, receiver, owner, name, signature, flags, 0, kind);
    }

    /** Calls the referenced function with args. */
    public final Object call(Object... args) {
        // First try: a method whose parameter count equals the argument count, static or not,
        // called on the receiver.
        Method m = find(args.length, false);
        Object[] callArgs = args;
        Object target = this.receiver;
        if (m == null) {
            // Second try: a static method with one extra leading parameter receives the receiver
            // first. For example, call(a, b) on receiver r becomes name(r, a, b), called with no
            // target.
            m = find(args.length + 1, true);
            if (m != null) {
                callArgs = new Object[args.length + 1];
                callArgs[0] = this.receiver;
                System.arraycopy(args, 0, callArgs, 1, args.length);
                target = null;
            }
        }
        if (m == null) {
            // Neither shape exists, so the subclass decides; the default fallback throws.
            return fallback(args);
        }
        try {
            // A static method found by the first try is still invoked with no target, so the
            // receiver is ignored for it.
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, callArgs);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Method find(int paramCount, boolean staticOnly) {
        Class c = this.ownerClass != null ? this.ownerClass : (this.receiver != null ? this.receiver.getClass() : Object.class);
        String key = c.getName() + "#" + this.methodName + "/" + paramCount + (staticOnly ? "s" : "");
        Method m = CACHE.get(key);
        if (m == null) {
            m = NONE;
            // Searches declared methods, private ones included, from the class upward, so a
            // subclass method hides a superclass method with the same name and arity. Bridge
            // methods are skipped, and setAccessible allows non-public methods to be called.
            for (Class k = c; k != null && m == NONE; k = k.getSuperclass()) {
                for (Method candidate : k.getDeclaredMethods()) {
                    if (candidate.getName().equals(this.methodName) && candidate.getParameterCount() == paramCount
                            && !candidate.isBridge() && (!staticOnly || Modifier.isStatic(candidate.getModifiers()))) {
                        candidate.setAccessible(true);
                        m = candidate;
                        break;
                    }
                }
            }
            CACHE.put(key, m);
        }
        return m == NONE ? null : m;
    }

    /** What the reference answers when its named function is no method (subclasses decide by kind). */
    protected Object fallback(Object[] args) {
        throw new IllegalStateException("no function " + this.methodName + "/" + args.length + " on "
                + (this.ownerClass != null ? this.ownerClass.getName() : String.valueOf(this.receiver)));
    }

    @Override
    public Object invoke() {
        // Each arity only forwards to call, so one object can serve as a Kotlin lambda taking zero
        // to five arguments.
        return call();
    }

    @Override
    public Object invoke(Object a) {
        return call(a);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return call(a, b);
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return call(a, b, c);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d) {
        return call(a, b, c, d);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d, Object e) {
        return call(a, b, c, d, e);
    }
}
