/*
 * Immutable set of four packed long colors, one for each corner. copy rebuilds it with chosen
 * corners replaced and treats the value 16 as "keep this corner". equals compares the corners pair
 * by pair through Colors.sameColor, and hashCode feeds the four raw longs into the hash.
 */
package unnamed;

public final class CornerColors {
    public final long bottomLeft;
    public final long bottomRight;
    public final long topLeft;
    public final long topRight;

    /**
     * Parameters run clockwise from top-left, which is not the order the fields are declared in,
     * so callers must pass corners in this order.
     */
    public CornerColors(long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    /**
     * Any argument equal to 16 keeps this instance's color for that corner. For example, copy(16,
     * c, 16, 16) returns a new instance that differs only in topRight, which becomes c.
     */
    public final CornerColors copy(long topLeft, long topRight, long bottomRight, long bottomLeft) {
        if (topLeft == 16) {
            topLeft = this.topLeft;
        }
        long topLeftColor = topLeft;
        if (topRight == 16) {
            topRight = this.topRight;
        }
        long topRightColor = topRight;
        if (bottomRight == 16) {
            bottomRight = this.bottomRight;
        }
        long bottomRightColor = bottomRight;
        if (bottomLeft == 16) {
            bottomLeft = this.bottomLeft;
        }
        return new CornerColors(topLeftColor, topRightColor, bottomRightColor, bottomLeft);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CornerColors)) {
            return false;
        }
        CornerColors other = (CornerColors) obj;
        if (!Colors.sameColor(this.topLeft, other.topLeft)) {
            return false;
        }
        if (!Colors.sameColor(this.topRight, other.topRight)) {
            return false;
        }
        if (!Colors.sameColor(this.bottomRight, other.bottomRight)) {
            return false;
        }
        return Colors.sameColor(this.bottomLeft, other.bottomLeft);
    }

    @Override
    public final int hashCode() {
        int seed = Colors.seed;
        int hash = DataClassHelpers.combineHash(DataClassHelpers.combineHash(Long.hashCode(this.topLeft) * 31, 31, this.topRight), 31, this.bottomRight);
        return Long.hashCode(this.bottomLeft) + hash;
    }
}
