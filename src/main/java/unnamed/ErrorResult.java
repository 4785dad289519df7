/*
 * An immutable failure value that pairs a numeric code with a message and is compared and hashed
 * by both fields.
 */
package unnamed;

public final class ErrorResult extends OperationResult {
    public final int code;
    public final String message;

    /**
     * message must be non-null, because equals and hashCode call methods on it.
     */
    public ErrorResult(int i, String str) {
        this.code = i;
        this.message = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorResult) {
                ErrorResult errorResult = (ErrorResult) other;
                if (this.code == errorResult.code && this.message.equals(errorResult.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * code hash + message hash. For code -1 this is -31 plus the message's
        // hash.
        int hashCode = Integer.hashCode(this.code);
        return this.message.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ")";
    }
}
