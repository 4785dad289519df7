/*
 * Converts a colour between two RGB spaces. It linearises each channel, applies one precomputed
 * 3x3 matrix, then re-encodes and clamps the result.
 */
package unnamed;

/**
 * The connector between two RGB spaces (Compose's RgbConnector): decode with the source EOTF, one
 * combined matrix (source to XYZ D65 to destination), encode with the destination OETF.
 */
public class gj0 extends hj0 {
    private final float[] matrix;

    public gj0(fd4 source, fd4 destination) {
        super(source, destination, 0);
        float[] sourceToXyz = fd4.toD65(source.i, source.d);
        float[] destinationToXyz = fd4.toD65(destination.i, destination.d);
        // The matrix is inverse(destination-to-XYZ) times source-to-XYZ, so one multiply per
        // colour does both changes of space.
        this.matrix = AppUtils.multiplyMatrices3x3(AppUtils.invertMatrix3x3(destinationToXyz), sourceToXyz);
    }

    @Override
    public float[] transform(float[] values) {
        fd4 from = (fd4) source;
        fd4 to = (fd4) destination;
        for (int c = 0; c < 3; c++) {
            // Channels are decoded in place through the source's n function, only the first three
            // entries.
            values[c] = (float) from.n.apply(values[c]);
        }
        AppUtils.transformVector3(matrix, values);
        for (int c = 0; c < 3; c++) {
            // Each encoded channel is clamped between the destination's e and f. The array is
            // modified in place and the same array is returned.
            values[c] = Math.max(to.e, Math.min(to.f, (float) to.k.apply(values[c])));
        }
        return values;
    }
}
