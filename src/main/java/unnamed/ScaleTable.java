/*
 * Finds the sp-to-dp converter for a font scale. Exact scales use a lazily built converter, one
 * per table and cached. Scales between tables get a fresh converter whose dp values are
 * interpolated linearly between the neighbouring tables, with the identity (dp equals sp) below
 * 1.15. Scales under 1.03 or above 2 return null.
 */
package unnamed;

/**
 * Non-linear font scaling (Compose's FontScaleConverterFactory): Android's tables for font scales
 * 1.15, 1.3, 1.5, 1.8 and 2; scales in between interpolate two tables; below 1.03 scaling is
 * linear (no converter).
 */
public final class ScaleTable {
    public static final float MIN_NON_LINEAR = 1.03f;
    /** The font scales that have a table. */
    public static final float[] SCALE_TABLE = {1.15f, 1.3f, 1.5f, 1.8f, 2f};
    /**
     * Sp sizes shared by every table. Row i of DP gives the dp for these sizes at SCALE_TABLE[i].
     */
    private static final float[] SP = {8f, 10f, 12f, 14f, 18f, 20f, 24f, 30f, 100f};
    private static final float[][] DP = {
            {9.2f, 11.5f, 13.8f, 16.4f, 19.8f, 21.8f, 25.2f, 30f, 100f},
            {10.4f, 13f, 15.6f, 18.8f, 21.6f, 23.6f, 26.4f, 30f, 100f},
            {12f, 15f, 18f, 22f, 24f, 26f, 28f, 30f, 100f},
            {14.4f, 18f, 21.6f, 24.4f, 27.6f, 30.8f, 32.8f, 34.8f, 100f},
            {16f, 20f, 24f, 26f, 30f, 34f, 36f, 38f, 100f}};
    /**
     * A cache filled lazily by table(i), guarded by locking on this array.
     */
    private static final FontScaleConverter[] CONVERTERS = new FontScaleConverter[SCALE_TABLE.length];

    private ScaleTable() {
    }

    private static FontScaleConverter table(int i) {
        synchronized (CONVERTERS) {
            if (CONVERTERS[i] == null) {
                // Clones both arrays so no converter can alter the shared tables.
                CONVERTERS[i] = new FontScaleConverter(SP.clone(), DP[i].clone());
            }
            return CONVERTERS[i];
        }
    }

    /** The converter for {@code fontScale}, or null when scaling is linear. */
    public static ScaleEntry lookup(float fontScale) {
        if (fontScale < MIN_NON_LINEAR) {
            return null;
        }
        for (int i = 0; i < SCALE_TABLE.length; i++) {
            // Only an exact float match uses a cached table. Any other value, however close, is
            // interpolated.
            if (SCALE_TABLE[i] == fontScale) {
                return table(i);
            }
        }
        // Above the largest table the result is null, the same answer as for linear scaling.
        if (fontScale > SCALE_TABLE[SCALE_TABLE.length - 1]) {
            return null;
        }
        // Between 1.0 (identity) or a lower table and the next table: interpolate the dp values.
        int upper = 0;
        while (SCALE_TABLE[upper] < fontScale) {
            upper++;
        }
        float lowerScale = upper == 0 ? 1f : SCALE_TABLE[upper - 1];
        // Below the first table, the lower bound is scale 1, where dp equals sp.
        float[] lowerDp = upper == 0 ? SP : DP[upper - 1];
        // For 1.2, t is (1.2 - 1.15) / (1.3 - 1.15), which is 1/3. For 1.1, t is 0.1 / 0.15, which
        // is 2/3.
        float t = (fontScale - lowerScale) / (SCALE_TABLE[upper] - lowerScale);
        float[] dp = new float[SP.length];
        for (int k = 0; k < dp.length; k++) {
            // For 1.2, 8 sp maps to 9.2 + (10.4 - 9.2) / 3, which is 9.6 dp. For 1.1, it maps to 8
            // + 1.2 * 2/3, which is 8.8 dp.
            dp[k] = lowerDp[k] + (DP[upper][k] - lowerDp[k]) * t;
        }
        // Interpolated converters are not cached, so each such call builds a new one.
        return new FontScaleConverter(SP.clone(), dp);
    }
}
