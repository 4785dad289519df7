/*
 * Converts colours between this RGB space and XYZ. toXyz linearises each component through
 * transfer, then multiplies by the given matrix. fromXyz multiplies by the inverse matrix,
 * computed once in the constructor, then encodes each component through oetf. All components share
 * one value range, min to max.
 */
package unnamed;

/**
 * An RGB colour space: primaries given as an RGB-to-XYZ matrix (D65), a transfer function
 * ({@link #transfer} encoded to linear, the EOTF) and its inverse ({@link #oetf}).
 */
public class RgbSpace extends ColorSpaceRef2 {
    public final TransferFn transfer;
    public final TransferFn oetf;
    private final float[] toXyz;
    private final float[] fromXyz;
    private final float min;
    private final float max;

    public RgbSpace(String name, int id, float[] toXyz, TransferFn transfer, TransferFn oetf, float min, float max) {
        super(name, ColorSpaceUtil.MODEL_RGB, id);
        this.toXyz = toXyz;
        // The inverse is computed once, so each fromXyz call costs only a multiply; toXyz must be
        // an invertible matrix.
        this.fromXyz = ColorSpaceUtil.invert3x3(toXyz);
        this.transfer = transfer;
        this.oetf = oetf;
        this.min = min;
        this.max = max;
    }

    @Override
    public float minValue(int component) {
        return min;
    }

    @Override
    public float maxValue(int component) {
        return max;
    }

    @Override
    public float[] toXyz(float[] values) {
        // Only the first three entries are read and overwritten; values must hold at least three,
        // and it is modified before the matrix step.
        for (int i = 0; i < 3; i++) {
            values[i] = (float) transfer.apply(values[i]);
        }
        return ColorSpaceUtil.multiply3x3(toXyz, values);
    }

    @Override
    public float[] fromXyz(float[] values) {
        // The matrix step comes before the encoding, the reverse of toXyz, because oetf takes
        // linear values.
        ColorSpaceUtil.multiply3x3(fromXyz, values);
        for (int i = 0; i < 3; i++) {
            values[i] = (float) oetf.apply(values[i]);
        }
        return values;
    }
}
