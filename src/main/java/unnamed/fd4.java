/*
 * Builds an RGB colour space whose matrix is given in its own white point. The matrix is converted
 * to the tj5.g white point before the superclass sees it, while the fields keep every original
 * argument unchanged.
 */
package unnamed;

/**
 * An RGB colour space with its own white point (Compose's Rgb): a the name, h the primaries
 * (xy pairs), d the white point, i the RGB-to-XYZ matrix (in that white point), k the OETF
 * (linear to encoded), n the EOTF (encoded to linear), e and f the component range, g the transfer
 * parameters (may be null). Conversion to XYZ first adapts i to D65 (Bradford), so every RgbSpace
 * path (D65 XYZ) works for it.
 */
public class fd4 extends RgbSpace {
    public final String a;
    public final float[] h;
    public final rs5 d;
    public final float[] i;
    public final TransferFn k;
    public final TransferFn n;
    public final float e;
    public final float f;
    public final Object g;

    public fd4(String name, float[] primaries, rs5 whitePoint, float[] transform, TransferFn oetf, TransferFn eotf, float min, float max, Object transferParameters, int id) {
        // The superclass takes the EOTF before the OETF, the reverse of this constructor's order.
        // It gets the adapted matrix, while i keeps the given one.
        super(name, id, toD65(transform, whitePoint), eotf, oetf, min, max);
        this.a = name;
        this.h = primaries;
        this.d = whitePoint;
        this.i = transform;
        this.k = oetf;
        this.n = eotf;
        this.e = min;
        this.f = max;
        this.g = transferParameters;
    }

    /** The RGB-to-XYZ matrix adapted from whitePoint to D65 (unchanged when they are equal). */
    static float[] toD65(float[] transform, rs5 whitePoint) {
        // When the white point equals tj5.g, the input array itself comes back, not a copy.
        if (AppUtils.colorEquals(whitePoint, tj5.g)) {
            return transform;
        }
        // The adaptation from whitePoint.a() to tj5.g.a() uses i6.c.b. It is multiplied on the
        // left, so it applies after the RGB-to-XYZ step.
        float[] adaptation = AppUtils.adaptColorMatrix(i6.c.b, whitePoint.a(), tj5.g.a());
        return AppUtils.multiplyMatrices3x3(adaptation, transform);
    }
}
