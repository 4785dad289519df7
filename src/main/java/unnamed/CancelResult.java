/*
 * Singleton marker for a cancelled result; the private constructor keeps INSTANCE the only value,
 * so callers compare it by identity.
 */
package unnamed;

/** A WeChat login the user cancelled. */
public final class CancelResult {
    public static final CancelResult INSTANCE = new CancelResult();

    private CancelResult() {
    }

    @Override
    public String toString() {
        return "CancelResult";
    }
}
