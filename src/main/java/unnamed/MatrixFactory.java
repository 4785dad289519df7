/*
 * Supplies android Matrix objects as a Kotlin Function0; the single INSTANCE makes a brand-new
 * matrix on every invoke.
 */
package unnamed;

import android.graphics.Matrix;

/** Makes a new android Matrix (the initializer of MatrixUtils' shared matrix). */
public final class MatrixFactory implements kotlin.jvm.functions.Function0<Matrix> {
    public static final MatrixFactory INSTANCE = new MatrixFactory();

    private MatrixFactory() {
    }

    @Override
    public Matrix invoke() {
        return new Matrix();
    }
}
