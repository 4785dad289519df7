/*
 * Immutable bias value that turns free vertical space into an offset, with equality and hashing on
 * the bias alone.
 */
package unnamed;

public final class VerticalBias {
    public final float bias;
    public VerticalBias(float bias) {
        super();
        this.bias = bias;
    }

    public final int offset(int childSize, int availableSize) {
        // Half the free space, scaled by 1 + bias. A child of 20 in 100 leaves 80, so bias -1
        // gives 0, bias 0 gives 40 and bias 1 gives 80. A child larger than the space gives a
        // negative offset.
        return Math.round((1.0F + this.bias) * ((availableSize - childSize) / 2.0F));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VerticalBias)) {
            return false;
        } else {
            return Float.compare(this.bias, ((VerticalBias) other).bias) == 0;
        }
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public String toString() {
        return MathUtils.appendWithSuffix(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
