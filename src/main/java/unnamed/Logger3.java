/*
 * Collects static helpers that end a call by throwing one standard exception, so a caller can
 * treat the call as never returning. Two methods only write to the Android log and return: log at
 * debug level under a fixed tag, and the one-argument warn at warning level.
 */
package unnamed;

/** Static throwers (grab-bag: owners add the members their files call). */
public final class Logger3 {
    private Logger3() {
    }

    /** Throws IllegalStateException(prefix + name + suffix). */
    public static void warn(String name, String prefix, String suffix) {
        // The message is prefix, then name, then suffix; e.g. name "id", prefix "missing ", suffix
        // "!" throws "missing id!".
        throw new IllegalStateException(prefix + name + suffix);
    }

    /** Throws ConcurrentModificationException (a collection changed under its iterator) (compose). */
    public static void failConcurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }

    /** Throws NoSuchElementException(message) (a value taken from an empty collection) (compose). */
    public static void error(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** A required argument is wrong (Kotlin's require failing). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void log(String message) {
        android.util.Log.d("Diagram", message);
    }

    /** Throws IllegalArgumentException(message) (grab). */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException(message) (grab). */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws ConcurrentModificationException (grab). */
    public static void throwConcurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }

    /** Logs a warning with the app tag. (s4g) */
    public static void warn(String message) {
        // Unlike the three-argument warn, this overload only logs and returns.
        android.util.Log.w("Logger3", message);
    }
}
