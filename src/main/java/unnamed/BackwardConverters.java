/*
 * Turns an animation vector (a float[]) back into a value, choosing the conversion by the kind
 * fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Vector-to-value conversions of the animation converters, by kind (inverse of ForwardConverters
 * 19..23): 2 Float, 3 Int (rounded), 4 Dp, 5 Offset, 6 Size (packed floats).
 */
@SuppressWarnings("rawtypes")
public final class BackwardConverters implements Function1 {
    public final int kind;

    public BackwardConverters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object vector) {
        float[] v = (float[]) vector;
        switch (kind) {
            case 2:
            case 4:
                // Float and Dp both come back as the first component, boxed as a Float.
                return v[0];
            case 3:
                // Math.round on a float gives an int, so 2.5f becomes 3.
                return Math.round(v[0]);
            case 5:
            case 6:
                // v[0] goes into the high 32 bits and v[1] into the low 32; the mask stops v[1]'s
                // sign from spreading into the high half.
                return ((long) Float.floatToRawIntBits(v[0]) << 32) | (Float.floatToRawIntBits(v[1]) & 0xffffffffL);
            default:
                throw new IllegalStateException("BackwardConverters kind " + kind);
        }
    }
}
