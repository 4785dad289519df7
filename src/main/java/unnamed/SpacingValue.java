/*
 * Boxed dp float compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
 * consistent with Float.hashCode.
 */
package unnamed;

/** A size or gap in dp, boxed (Compose's Dp) under the name some widgets take it by. */
public final class SpacingValue implements DpValue {
    public final float value;

    public SpacingValue(float value) {
        this.value = value;
    }

    @Override
    public float value() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Only another SpacingValue can be equal; a Spec holding the same number is not.
        return other instanceof SpacingValue && Float.compare(((SpacingValue) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        // For example, 4f prints as 4.0.dp.
        return value + ".dp";
    }
}
