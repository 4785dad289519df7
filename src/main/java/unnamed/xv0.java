/*
 * Adds three short-named default methods, each forwarding one unit conversion to Density, so an
 * implementer only has to implement Density.
 */
package unnamed;

/**
 * The screen density (Compose's Density) under its short name: k0 = Dp.toPx, G0 = TextUnit.toPx
 * (sp), Z = Float.toDp (px to dp).
 */
public interface xv0 extends Density {
    default float k0(float dp) {
        return dpToPx(dp);
    }

    default float G0(long sp) {
        return toPx(sp);
    }

    default float Z(float px) {
        return toDp(px);
    }
}
