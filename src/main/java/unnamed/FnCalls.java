/*
 * Calls any function object with a given argument list. call first tries the kotlin Function0 to
 * Function3 interfaces, and Runnable for zero arguments. Otherwise it uses reflection to find a
 * public method implementing an abstract interface method with that many parameters. METHODS
 * caches the result per class, so reflection runs once per class. callable answers whether such a
 * call would work without making it.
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

/**
 * Calls a function object whatever function interface it implements. The files pass lambdas typed
 * by many one-method interfaces (each with its own method name); the runtime calls them through
 * here: kotlin FunctionN directly, otherwise the object's one public interface method taking that
 * many arguments, looked up once per class.
 */
public final class FnCalls {
    /**
     * Maps each class to its methods indexed by parameter count 0 to 8. Entries are never removed,
     * and a null slot means the class has no method of that arity.
     */
    private static final ConcurrentHashMap<Class<?>, Method[]> METHODS = new ConcurrentHashMap<>();

    private FnCalls() {
    }

    public static Object call(Object fn, Object... args) {
        if (fn == null) {
            // A null fn fails at once with a clear message instead of a later reflective error.
            throw new NullPointerException("function is null");
        }
        switch (args.length) {
            case 0:
                if (fn instanceof Function0) return ((Function0<?>) fn).invoke();
                if (fn instanceof Runnable) {
                    ((Runnable) fn).run();
                    // A Runnable returns nothing, so Unit is returned as the result, as a kotlin
                    // Function0 would give.
                    return kotlin.Unit.INSTANCE;
                }
                break;
            case 1:
                if (fn instanceof Function1) return ((Function1<Object, ?>) fn).invoke(args[0]);
                break;
            case 2:
                if (fn instanceof Function2) return ((Function2<Object, Object, ?>) fn).invoke(args[0], args[1]);
                break;
            case 3:
                if (fn instanceof Function3) return ((Function3<Object, Object, Object, ?>) fn).invoke(args[0], args[1], args[2]);
                break;
            default:
                break;
        }
        // Reached when no FunctionN matched or there are more than 3 arguments; e.g. a Function1
        // called with two arguments goes to reflection.
        Method m = method(fn.getClass(), args.length);
        if (m == null) {
            throw new IllegalArgumentException(fn.getClass().getName() + " has no function method with " + args.length + " arguments");
        }
        try {
            return m.invoke(fn, args);
        } catch (InvocationTargetException e) {
            // The callee's own exception is unwrapped: unchecked ones are rethrown as they are,
            // and checked ones are wrapped in RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when fn can be called with this many arguments. */
    public static boolean callable(Object fn, int arity) {
        if (fn == null) return false;
        switch (arity) {
            case 0: if (fn instanceof Function0 || fn instanceof Runnable) return true; break;
            case 1: if (fn instanceof Function1) return true; break;
            case 2: if (fn instanceof Function2) return true; break;
            case 3: if (fn instanceof Function3) return true; break;
            default: break;
        }
        return method(fn.getClass(), arity) != null;
    }

    private static Method method(Class<?> cls, int arity) {
        Method[] byArity = METHODS.computeIfAbsent(cls, FnCalls::find);
        // Arities of 9 or more fall outside the array and give null.
        return arity < byArity.length ? byArity[arity] : null;
    }

    /** For each arity 0..8, the abstract interface method the class implements (first found). */
    private static Method[] find(Class<?> cls) {
        Method[] found = new Method[9];
        // Walks the class and each superclass, so interfaces inherited through a superclass count
        // too.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                collect(cls, i, found);
            }
        }
        return found;
    }

    private static void collect(Class<?> cls, Class<?> iface, Method[] found) {
        for (Method im : iface.getDeclaredMethods()) {
            int mod = im.getModifiers();
            // Only abstract instance methods define a function shape; default and static interface
            // methods are skipped.
            if (!Modifier.isAbstract(mod) || Modifier.isStatic(mod)) continue;
            int n = im.getParameterCount();
            // The first method found for an arity wins, so when two interfaces share an arity, the
            // order from getInterfaces decides.
            if (n >= found.length || found[n] != null) continue;
            try {
                Method impl = cls.getMethod(im.getName(), im.getParameterTypes());
                // Lets the call go through even when the implementing class is not public, e.g. an
                // anonymous class.
                impl.setAccessible(true);
                found[n] = impl;
            } catch (NoSuchMethodException | RuntimeException ignored) {
                // not implemented publicly: skip
            }
        }
        for (Class<?> sup : iface.getInterfaces()) {
            // Superinterfaces are searched after the interface's own methods, so a sub-interface's
            // method claims its arity first.
            collect(cls, sup, found);
        }
    }
}
