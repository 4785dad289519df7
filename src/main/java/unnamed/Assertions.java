/*
 * Static helpers that always throw, each with one fixed exception type and message. None returns
 * normally, including the one declared with a return type.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Static checks of many areas. Members are added by whoever needs one.
 */
public final class Assertions {

    private Assertions() {
    }

    /** A when over all cases of an enum or sealed type met none of them. */
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * A when over all cases met none of them (Kotlin's NoWhenBranchMatchedException). Always
     * throws; the exception type is returned only so Kotlin callers can write
     * {@code throw Assertions.fail()} where the code must end there.
     */
    public static NoWhenBranchMatchedException fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    /**
     * Same effect as noWhenBranch: a NoWhenBranchMatchedException with no message.
     */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        // The message is always the fixed word, so callers cannot add context here.
        throw new IllegalStateException("unreachable");
    }

    /** noWhenBranch under another name (coro2). */
    public static void failNoBranch() {
        noWhenBranch();
    }

    /** An index out of range (Kotlin's throwIndexOutOfBounds with this message). (s4g) */
    public static void fail(String message) {
        // Unlike Assertions2.fail(String), which throws IllegalArgumentException, this overload
        // throws IndexOutOfBoundsException with the message unchanged.
        throw new IndexOutOfBoundsException(message);
    }
}
