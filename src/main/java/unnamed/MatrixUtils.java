/*
 * Provides a lazily created shared Matrix and a helper that swaps the 32-bit halves of a long, so
 * 0x0000000100000002 becomes 0x0000000200000001.
 */
package unnamed;

import android.graphics.Matrix;

import kotlin.Lazy;

public abstract class MatrixUtils {
    public static final Lazy lazyMatrix = CopyMap.lazy(
        LazyMode.NONE,
        MatrixFactory.INSTANCE
    );

    public static Matrix getMatrix() {
        return (Matrix) lazyMatrix.getValue();
    }

    public static long swapHalves(long value) {
        int high = (int) (value >> 32);
        int low = (int) (value & 4294967295L);
        // Masking stops a negative high half from sign-extending over the shifted low half.
        return ((long) low << 32) | ((long) high & 4294967295L);
    }
}
