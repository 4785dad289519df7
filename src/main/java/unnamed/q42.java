package unnamed;

/**
 * Static helpers of several areas; o is null-safe equality (kotlin Intrinsics.areEqual).
 */
public final class q42 {

    private q42() {
    }

    public static boolean o(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
