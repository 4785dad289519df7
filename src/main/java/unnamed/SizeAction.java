/*
 * Converts each reported size into a Dp height and stores it in a state holder, using density to
 * turn pixels into dp.
 */
package unnamed;

import kotlin.Unit;

/** An onSizeChanged listener (kind 0): the measured height (a packed IntSize) into heightState as a Dp, through density. */
public final class SizeAction implements Disposable {
    public final Density density;
    public final MutableValue heightState;
    public final int kind;

    public SizeAction(Density density, MutableValue heightState, int kind) {
        this.density = density;
        this.heightState = heightState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        // Accepts either a TimeValue holding the packed value or any Number; any other argument
        // fails the cast.
        long packed = size instanceof TimeValue ? ((TimeValue) size).packedValue : ((Number) size).longValue();
        heightState.setValue(new Dp(density.intPxToDp(IntSizes.height(packed))));
        return Unit.INSTANCE;
    }
}
