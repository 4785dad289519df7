/*
 * Looks up Throwable's public addSuppressed(Throwable) and getSuppressed methods once, by
 * reflection, during class initialization, and stores them in static fields. Each field stays null
 * if its method is not found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedAccess {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] methodArray = Throwable.class.getMethods();
        Method method = null;
        int index = 0;
        int length = methodArray.length;
        Method candidate;
        while(true) {
            if(index >= length) {
                // Reaching the end of the array without a match leaves candidate null.
                candidate = null;
                break;
            }

            candidate = methodArray[index];
            if(CoroutineUtils.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] classArray = candidate.getParameterTypes();
                // Only an overload with exactly one parameter of type Throwable matches; a
                // matching name with other parameters is skipped.
                if(CoroutineUtils.areEqual((classArray.length == 1 ? classArray[0] : null), Throwable.class)) {
                    break;
                }
            }

            ++index;
        }

        addSuppressedMethod = candidate;
        for(Method current : methodArray) {
            // getSuppressed is matched by name alone, and the first hit is taken.
            if(CoroutineUtils.areEqual(current.getName(), "getSuppressed")) {
                method = current;
                break;
            }
        }

        getSuppressedMethod = method;
    }
}
