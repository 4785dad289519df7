/*
 * An immutable value pair with value-based equality: two results are equal when their active flags
 * match and their values are equal by Objects.equals, where null equals only null.
 */
package unnamed;

/**
 * What a CombinedStateCollector reports when its collection ends: the combined state's value and
 * whether the collecting coroutine was still active then. (kt1)
 */
public final class CombinedStateResult {
    public final Object value;
    public final boolean active;

    public CombinedStateResult(Object value, boolean active) {
        this.value = value;
        this.active = active;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedStateResult)) {
            return false;
        }
        CombinedStateResult that = (CombinedStateResult) other;
        return active == that.active && java.util.Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps a null value to 0, so a null, inactive result hashes to
        // Boolean.hashCode(false).
        return java.util.Objects.hashCode(value) * 31 + Boolean.hashCode(active);
    }

    @Override
    public String toString() {
        return "CombinedStateResult(value=" + value + ", active=" + active + ")";
    }
}
