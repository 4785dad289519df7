/*
 * Holds one float dimension with value-based equality and hashing; value is the only term in
 * either that depends on the instance, and every other term is a fixed zero.
 */
package unnamed;

public final class Dimension {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else {
            if (that != null && that instanceof Dimension) {
                Dimension other = (Dimension)that;
                if (DpUnits.equalTo(0.0F, 0.0F) && DpUnits.equalTo(0.0F, 0.0F) && DpUnits.equalTo(0.0F, 0.0F) && DpUnits.equalTo(this.value, other.value) && DpUnits.equalTo(0.0F, 0.0F)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Three zero constants are folded in before value, so the hash changes with value alone.
        int partial = MathUtils.hashCombine(0.0F, MathUtils.hashCombine(0.0F, Float.hashCode(0.0F) * 31, 31), 31);
        return Float.hashCode(0.0F) + MathUtils.hashCombine(this.value, partial, 31);
    }
}
