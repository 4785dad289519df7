/*
 * Exposes StartMode's four constants under static aliases, so an0.LAZY and StartMode.LAZY are the
 * same object. The private constructor prevents instances.
 */
package unnamed;

/**
 * Holder of the coroutine start modes (kotlinx CoroutineStart) under the short name.
 */
public final class an0 {
    public static final StartMode DEFAULT = StartMode.DEFAULT;
    public static final StartMode LAZY = StartMode.LAZY;
    public static final StartMode ATOMIC = StartMode.ATOMIC;
    public static final StartMode UNDISPATCHED = StartMode.UNDISPATCHED;

    private an0() {
    }
}
