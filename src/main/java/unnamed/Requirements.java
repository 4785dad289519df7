/*
 * fail always throws, so it never returns and code after a call to it never runs.
 */
package unnamed;

/** Kotlin's require(...) failure: throws IllegalArgumentException with the message. Grab-bag: add members by insertion. */
public final class Requirements {
    private Requirements() {
    }

    /** Throws IllegalArgumentException(message). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
