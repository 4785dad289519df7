/*
 * Holds three shared constant matrices and lets callers build others; the class does no arithmetic
 * itself.
 */
package unnamed;

/**
 * A chromatic adaptation transform (Compose's Adaptation): b is its 3x3 matrix (column-major).
 * c = Bradford, a = von Kries, d = CIECAT02.
 */
public class i6 {
    public static final i6 a = new i6(new float[] {0.40024F, -0.2263F, 0.0F, 0.7076F, 1.16532F, 0.0F, -0.08081F, 0.0457F, 0.91822F});
    public static final i6 c = new i6(new float[] {0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
    public static final i6 d = new i6(new float[] {0.7328F, -0.7036F, 0.003F, 0.4296F, 1.6975F, 0.0136F, -0.1624F, 0.0061F, 0.9834F});

    public final float[] b;

    public i6(float[] matrix) {
        // Keeps the caller's array, not a copy, so later writes to it change this transform.
        this.b = matrix;
    }
}
