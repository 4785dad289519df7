/*
 * One perform method that takes two arguments and then the continuation last, matching the shape
 * of a compiled suspend function.
 */
package unnamed;

/**
 * A suspending operation of two arguments that works with an Android Context (its state machine's
 * continuation is ResumableContinuation, which re-enters perform with null arguments on resume).
 */
public interface ContextOperation {
    Object perform(Object first, Object second, Object continuation);
}
