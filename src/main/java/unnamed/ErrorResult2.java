package unnamed;

/**
 * Value object for an error message: equality and hash come from message alone and toString
 * renders it as Error(message=...). A null message makes equals and hashCode throw
 * NullPointerException.
 */
public final class ErrorResult2 {
    public final String message;

    public ErrorResult2(String str) {
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrorResult2) {
            return this.message.equals(((ErrorResult2) obj).message);
        }
        return false;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return MathUtils.concat("Error(message=", this.message, ")");
    }
}
