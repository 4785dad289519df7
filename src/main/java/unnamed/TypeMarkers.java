/*
 * One static wrapper around the Kotlin runtime check.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Kotlin's checks before a cast to a function type.
 */
public final class TypeMarkers {

    private TypeMarkers() {
    }

    /** Throws ClassCastException unless function is a Kotlin function of that arity. */
    public static Object checkArity(int arity, Object function) {
        // Returns the same object it was given, so callers cast the result.
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
