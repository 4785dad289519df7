/*
 * Density interface that adds short-named defaults and maps the long Density getters onto them.
 * The pairs call each other: getDensity defaults to a() and a() defaults to getDensity(), and the
 * same holds for getFontScale and c0(), so an implementer must override one side of each pair or
 * the calls recurse without end. Every other short name forwards to the matching Density
 * conversion.
 */
package unnamed;

/**
 * Short name for a density (see {@link Density}): a() density, c0() font scale, k0(dp) to px,
 * z0(dp) to whole px, Z(px)/V(px) to dp, E(sp) to px, G0(sp) to dp, R(dp) to sp, s(px) to sp,
 * t(DpSize) to Size, E0(Size) to DpSize.
 */
public interface wn extends Density {
    /** Density through a(), for classes that give only the short names. */
    @Override
    default float getDensity() {
        return a();
    }

    /** Font scale through c0(), for classes that give only the short names. */
    @Override
    default float getFontScale() {
        return c0();
    }

    /** Whether this is a look-ahead pass. */
    default boolean g0() {
        // Always false in this default; an implementer overrides it to report a look-ahead pass.
        return false;
    }

    default float a() {
        return getDensity();
    }

    default float c0() {
        return getFontScale();
    }

    default float k0(float dp) {
        return dpToPx(dp);
    }

    /**
     * Rounds through dpToRoundedPx to whole pixels, whereas k0 keeps the fraction.
     */
    default int z0(float dp) {
        return dpToRoundedPx(dp);
    }

    default float Z(float px) {
        return pxToDp(px);
    }

    /**
     * Takes whole pixels; Z is the float variant.
     */
    default float V(int px) {
        return intPxToDp(px);
    }

    default float E(long sp) {
        return toPx(sp);
    }

    default float G0(long sp) {
        return toDp(sp);
    }

    default long R(float dp) {
        return dpToSp(dp);
    }

    default long s(float px) {
        return pxToSp(px);
    }

    default long t(long dpSize) {
        return toPxSize(dpSize);
    }

    default long E0(long size) {
        return toDpSize(size);
    }
}
