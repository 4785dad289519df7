/*
 * Wraps the Throwable a job ended with so a failure can travel as a value; equality and hash
 * follow the wrapped exception.
 */
package unnamed;

import java.io.Serializable;

/** A job's failure as a result value (like Kotlin's Result.Failure): the exception it ended with. */
public final class JobFailure implements Serializable {
    public final Throwable exception;

    public JobFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JobFailure && java.util.Objects.equals(exception, ((JobFailure) other).exception);
    }

    @Override
    public int hashCode() {
        // A null exception hashes to 0, matching equals, which treats two null exceptions as
        // equal.
        return exception != null ? exception.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
