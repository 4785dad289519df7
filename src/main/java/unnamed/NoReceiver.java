package unnamed;

/** The receiver of an unbound callable reference: Kotlin's CallableReference.NO_RECEIVER itself. */
public final class NoReceiver {
    /**
     * Holds Kotlin's own object, not a copy, so identity checks against NO_RECEIVER hold.
     */
    public static final Object INSTANCE = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    private NoReceiver() {
    }
}
