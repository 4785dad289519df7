package unnamed;

/** Kotlin runtime checks under the name some actions use (kotlin.jvm.internal.Intrinsics does the work). */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** a == b by equals, nulls equal (Kotlin's ==). */
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
