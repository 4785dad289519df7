/*
 * Holds the exception of a failed result; with no equals of its own, two failures compare by
 * identity.
 */
package unnamed;

/** A failed computation's result (kotlin Result.Failure): the exception it failed with. */
public final class jc4 {
    public final Throwable exception;

    public jc4(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
