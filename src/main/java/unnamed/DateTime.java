/*
 * Immutable wrapper for a long epochMs. Equality, hash and string form depend only on that value,
 * so instances with equal counts behave alike as map keys.
 */
package unnamed;

public final class DateTime {
    public final long epochMs;

    public DateTime(long epochMs) {
        this.epochMs = epochMs;
    }

    public boolean equals(Object other) {
        boolean result;
        if(this == other) {
            result = true;
        } else if(!(other instanceof DateTime)) {
            result = false;
        } else {
            result = false;
            if(this.epochMs == ((DateTime)other).epochMs) {
                result = true;
            }
        }

        return result;
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves.
        return Long.hashCode(this.epochMs);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DateTime(epochMs=");
        builder.append(this.epochMs);
        builder.append(')');
        return builder.toString();
    }
}
