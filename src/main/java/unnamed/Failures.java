package unnamed;

/** Throwers of messages that end with a value. Grab-bag: add members by insertion. */
public final class Failures {
    private Failures() {
    }

    /** Throws IllegalStateException(message + value). */
    public static void throwWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /** Throws IllegalStateException(message) (Kotlin's error / check failure). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** After a call that always throws (Kotlin's Nothing): throws KotlinNothingValueException. */
    public static void unreachable() {
        throw new kotlin.KotlinNothingValueException();
    }

    /** A first/min/max over an empty collection (Kotlin's NoSuchElementException); always throws. (diag3) */
    public static void fail() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    /** Kotlin's error(message): always throws IllegalStateException(message) (crit). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
