/*
 * Holds one shared empty stack-trace array that exceptions can install instead of capturing their
 * own.
 */
package unnamed;

/**
 * Preset stack traces of exceptions that do not capture one (cancellations are control flow, and
 * capturing the stack each time would cost for nothing).
 */
public final class StackTraces {
    public static final StackTraceElement[] TRACE = new StackTraceElement[0];

    private StackTraces() {
    }
}
