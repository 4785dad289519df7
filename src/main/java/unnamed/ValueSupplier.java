/*
 * Runs an action chosen by kind. For kind 1, get casts target to HostActivity and calls its
 * fallback back handling. run calls get and drops the result.
 */
package unnamed;

/** Small actions by kind. 1: the host activity's own back handling (finish). */
public final class ValueSupplier implements Runnable {
    public final Object target;
    public final int kind;

    public ValueSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public Object get() {
        // Any kind other than 1 throws, so a wrong kind fails the first time the action is used.
        switch (kind) {
            case 1:
                ((HostActivity) target).onBackPressedFallback();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("ValueSupplier kind " + kind);
        }
    }

    @Override
    public void run() {
        get();
    }
}
