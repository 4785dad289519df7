package unnamed;

public abstract class Failures {
    /**
     * Always throws IllegalStateException with the given message; never returns normally.
     */
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
