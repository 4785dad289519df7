/*
 * Static forwards to Kotlin's Intrinsics for the equality check and for the error thrown when a
 * lateinit property is read before it is set.
 */
package unnamed;

/** Kotlin runtime checks under the name some actions use (kotlin.jvm.internal.Intrinsics does the work). */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** a == b by equals, nulls equal (Kotlin's ==). */
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** Throws Kotlin's error for a lateinit property read before it was set. (s4c) */
    public static void throwUninitialized(String propertyName) {
        // This always throws, so no code after the call is reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
