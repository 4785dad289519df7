/*
 * Pairs a wn with a layout direction. Every wn method forwards unchanged to a, while
 * getLayoutDirection returns the stored b. y0 builds an xn from a width, a height and a map after
 * clamping and range-checking the two sizes.
 */
package unnamed;

import java.util.Map;

public final class yn implements zn, wn {
    public final wn a;
    public final uf2 b;

    public yn(wn density, uf2 layoutDirection) {
        this.a = density;
        this.b = layoutDirection;
    }

    @Override
    public final float E(long j) {
        return this.a.E(j);
    }

    @Override
    public final long E0(long j) {
        return this.a.E0(j);
    }

    @Override
    public final float G0(long j) {
        return this.a.G0(j);
    }

    @Override
    public final long R(float f) {
        return this.a.R(f);
    }

    @Override
    public final float V(int i) {
        return this.a.V(i);
    }

    @Override
    public final float Z(float f) {
        return this.a.Z(f);
    }

    @Override
    public final float a() {
        return this.a.a();
    }

    @Override
    public final float c0() {
        return this.a.c0();
    }

    @Override
    public final boolean g0() {
        return this.a.g0();
    }

    @Override
    public final uf2 getLayoutDirection() {
        return this.b;
    }

    @Override
    public final float k0(float f) {
        return this.a.k0(f);
    }

    @Override
    public final long s(float f) {
        return this.a.s(f);
    }

    @Override
    public final long t(long j) {
        return this.a.t(j);
    }

    @Override
    public final dw2 y0(int i, int i2, Map map, lm1 layoutBlock, lm1 extraBlock) {
        // Negative sizes become 0 before the range test, so only overly large values can reach
        // vz1.c.
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // The mask -16777216 keeps the top eight bits, so 16777216 sets bit 24 and reaches vz1.c,
        // while 16777215 passes.
        if ((i & (-16777216)) != 0 || (i2 & (-16777216)) != 0) {
            vz1.c(
                    "Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The result takes the clamped sizes, the map, layoutBlock and 0.
        return new xn(i, i2, map, layoutBlock, 0);
    }

    @Override
    public final int z0(float f) {
        return this.a.z0(f);
    }
}
