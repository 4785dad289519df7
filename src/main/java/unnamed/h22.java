/*
 * Immutable left, top, right and bottom pixel insets with value equality, convertible to and from
 * android.graphics.Insets.
 */
package unnamed;

import android.graphics.Insets;

/** Short name for insets (androidx.core Insets): left, top, right, bottom in pixels; {@code d()} is the platform Insets. */
public final class h22 {
    /**
     * Shared all-zero instance.
     */
    public static final h22 e = new h22(0, 0, 0, 0);

    public final int a;
    public final int b;
    public final int c;
    public final int f;

    public h22(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.f = bottom;
    }

    public Insets d() {
        return Insets.of(a, b, c, f);
    }

    public static h22 of(Insets insets) {
        return new h22(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public boolean equals(Object o) {
        // All four sides must match, and an object of any other class never compares equal.
        return o instanceof h22 && ((h22) o).a == a && ((h22) o).b == b && ((h22) o).c == c && ((h22) o).f == f;
    }

    @Override
    public int hashCode() {
        // For example, insets 1, 2, 3, 4 hash to ((1*31 + 2)*31 + 3)*31 + 4 = 31810.
        return ((a * 31 + b) * 31 + c) * 31 + f;
    }

    @Override
    public String toString() {
        return "Insets{left=" + a + ", top=" + b + ", right=" + c + ", bottom=" + f + "}";
    }
}
