/*
 * Static helpers that always throw, building their messages by plain concatenation in a fixed
 * order. Overloads differ in exception type, so the one chosen decides what callers must catch.
 */
package unnamed;

/** Static throwers (grab-bag: owners add the members their files call). */
public final class Assertions2 {
    private Assertions2() {
    }

    /** Throws IllegalStateException(message + value): the view-model path found no Application. */
    public static void recordIfInspecting(Object value, String message) {
        // Nothing is recorded: it always throws, message first. A value of "x" with message "no
        // app: " gives "no app: x".
        throw new IllegalStateException(message + value);
    }

    /** Throws IllegalArgumentException(message + name). */
    public static void fail(String name, String message) {
        // The parameters are name then message, but the text is message then name: fail("id", "bad
        // ") reads "bad id".
        throw new IllegalArgumentException(message + name);
    }

    public static void fail() {
        // The three no-argument helpers are interchangeable. Each throws NoSuchElementException
        // with the same fixed message.
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    public static void throwEmpty() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    /** Throws IllegalArgumentException(message) (Kotlin's require). (lib) */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A check failed: throws IllegalArgumentException with the parts joined (Kotlin's require). (s4g) */
    public static void failWith(String first, Object value, String middle, Object other) {
        // failWith("size ", 3, " > ", 2) gives "size 3 > 2". Null values print as "null".
        throw new IllegalArgumentException(first + value + middle + other);
    }

    /** A required value was missing: throws IllegalStateException(prefix + value + suffix) (Kotlin's checkNotNull message). (s4g) */
    public static void fail(Object value, String prefix, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }
}
