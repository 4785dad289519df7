/*
 * Copies two ContentScaleSpec constants into static fields at class load; the class cannot be
 * instantiated.
 */
package unnamed;

/** Short-named holder of ContentScale values: b = Crop, d = FillWidth. */
public final class lf5 {
    public static final ContentScaleSpec b = ContentScaleSpec.Crop;
    public static final ContentScaleSpec d = ContentScaleSpec.FillWidth;

    private lf5() {
    }
}
