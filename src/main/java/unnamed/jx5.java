/*
 * Holds one shared zero-length array; because it has no elements, every exception can reuse it
 * without copying.
 */
package unnamed;

/** Short-named holder: {@code m} is the empty stack trace given to control-flow exceptions. */
public final class jx5 {
    public static final StackTraceElement[] m = new StackTraceElement[0];

    private jx5() {
    }
}
