/*
 * One-argument function whose behaviour is chosen by variant. Variant 0 copies the AnimatedState's
 * transformation and offset into a transform scope. Variant 1 takes the current switch flag,
 * clears it, and returns a BooleanStateSetter holding the earlier value. Any other variant stores
 * a size derived from a packed value into sizeState. Variants 0 and the default both return the
 * unit value.
 */
package unnamed;

public final class StateTransformLambda extends y92 implements lm1 {
    public final int variant;
    public final AnimatedState stateHolder;

    public StateTransformLambda(AnimatedState animatedState, int i) {
        super(1);
        this.variant = i;
        this.stateHolder = animatedState;
    }

    @Override
    public final Object f(Object obj) {
        ul5 unit = ul5.a;
        AnimatedState c = this.stateHolder;
        switch (this.variant) {
            case 0:
                xc4 transformScope = (xc4) obj;
                c64 transformation = c.getTransformation();
                // j packs two floats: the high 32 bits go to i and the low 32 bits to k.
                long j = transformation.c.a;
                transformScope.i(Float.intBitsToFloat((int) (j >> 32)));
                transformScope.k(Float.intBitsToFloat((int) (j & 4294967295L)));
                int i = lh5.c;
                transformScope.o(q32.e(0.0f, 0.0f));
                OffsetState updateOffsetState = c.updateOffsetState();
                // The offset is written only when updateOffsetState returns a state; otherwise p
                // and q keep whatever they held.
                if (updateOffsetState != null) {
                    // Flips the sign of both packed floats.
                    long minus = jc0.Z(updateOffsetState.offset, j) ^ -9223372034707292160L;
                    transformScope.p(Float.intBitsToFloat((int) (minus >> 32)));
                    transformScope.q(Float.intBitsToFloat((int) (minus & 4294967295L)));
                }
                return unit;
            case 1:
                vk3 switchState = c.switchState;
                // The flag is read before it is reset to false, so the returned setter carries the
                // value it had before this call.
                boolean booleanValue = (Boolean) switchState.getValue();
                switchState.setValue(Boolean.FALSE);
                return new BooleanStateSetter(c, booleanValue);
            default:
                // This branch serves every variant other than 0 and 1 and reads the argument as a
                // PackedValueHolder.
                long j2 = q32.F(((PackedValueHolder) obj).packedValue);
                c.sizeState.setValue(new PackedSize(j2));
                return unit;
        }
    }
}
