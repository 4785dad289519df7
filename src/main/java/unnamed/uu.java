/*
 * Offsets an item within the available space by a bias: -1 places it at the start, 0 at the centre
 * and 1 at the end.
 */
package unnamed;

public final class uu implements n7 {
    public final float a;

    public uu(float f) {
        this.a = f;
    }

    @Override
    public final int a(int size, int space, uf2 layoutDirection) {
        // For example, with size 20 and space 100: 40 times (bias + 1), so bias 0 gives 40, bias
        // -1 gives 0 and bias 1 gives 80.
        return Math.round(((space - size) / 2.0f) * (this.a + 1));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof uu)) {
            return false;
        }
        return Float.compare(this.a, ((uu) obj).a) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.a);
    }

    public final String toString() {
        return "Horizontal(bias=" + this.a + ')';
    }
}
