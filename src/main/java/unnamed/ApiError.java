/*
 * Immutable error result pairing an integer code with a message. Equality and hashing both use the
 * code and the message, so two errors match only when both fields are equal.
 */
package unnamed;

public final class ApiError extends ApiResult {
    public final int code;
    public final String message;

    public final boolean equals(Object other) {
        // The same reference returns true at once, without comparing any fields.
        if (this != other) {
            if (!(other instanceof ApiError)) return false;
            ApiError that = (ApiError)other;
            if (this.code != that.code || !this.message.equals(that.message)) return false;
        }

        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.code);
        result = result * 31 + this.message.hashCode();
        return result;
    }

    public String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ")";
    }

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
