/*
 * On each callback, converts the dp size to pixels with density and overwrites sizeState.
 */
package unnamed;

import kotlin.Unit;

/**
 * A magnifier's onSizeChanged callback: the magnifier reports its size as a packed DpSize
 * (width and height float bits, width high); the size in whole pixels (an {@link IntSize}) is
 * written to sizeState, where the magnifier-center calculation reads it. Kind 1 serves the
 * selection magnifier, kind 3 the text-field magnifier; both do the same.
 */
public final class MagnifierSizeUpdate implements Mapper {
    public final ScreenDensity density;
    public final MutableValue sizeState;
    public final int kind;

    public MagnifierSizeUpdate(ScreenDensity density, MutableValue sizeState, int kind) {
        this.density = density;
        this.sizeState = sizeState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dpSize) {
        // Accepts the size either as a holder of the packed value or as a boxed Long; anything
        // else fails the cast.
        long packed = dpSize instanceof PackedValueHolder ? ((PackedValueHolder) dpSize).packedValue : (Long) dpSize;
        // Width sits in the upper 32 bits and height in the lower; e.g. 0x42C8000042480000 gives
        // 100.0 by 50.0 dp.
        float widthDp = Float.intBitsToFloat((int) (packed >> 32));
        float heightDp = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        sizeState.setValue(new IntSize(IntSizes.pack(roundToPx(widthDp), roundToPx(heightDp))));
        return Unit.INSTANCE;
    }

    private int roundToPx(float dp) {
        float px = density.dpToPx(dp);
        // An infinite pixel size clamps to Integer.MAX_VALUE; otherwise Math.round rounds half up,
        // e.g. 10.5 px gives 11.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
}
