/*
 * A per-frame callback of a transition that blends a start and end zoom point and offset by the
 * frame's progress, then publishes the result. Each invoke reads progress from the DrawFrame and
 * builds an interpolated AbsoluteZoomFactor. It then interpolates two packed offset pairs and
 * writes a new SpecValue into animatedState.state. Pairs travel as two floats packed into one
 * long, with the first float in the high 32 bits and the second in the low 32 bits.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetTransitionUpdater extends Transition implements Callback {
    public final AbsoluteZoomFactor startPoint;
    public final AbsoluteZoomFactor endPoint;
    public final Bounds2 startBounds;
    public final Velocity startVelocity;
    public final Bounds2 endBounds;
    public final AnimatedState animatedState;
    public final long duration;

    public OffsetTransitionUpdater(AbsoluteZoomFactor startPoint, AbsoluteZoomFactor endPoint, Bounds2 startBounds, Velocity startVelocity, Bounds2 endBounds, AnimatedState state, long duration) {
        super(1);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.startBounds = startBounds;
        this.startVelocity = startVelocity;
        this.endBounds = endBounds;
        this.animatedState = state;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object value) {
        DrawFrame frame = (DrawFrame) value;
        frame.getClass();
        long packed;
        AbsoluteZoomFactor start = this.startPoint;
        AbsoluteZoomFactor end = this.endPoint;
        // Only userZoom is interpolated. baseZoom is copied from the start point unchanged.
        float x = Interpolation.lerp(start.userZoom, end.userZoom, ((Number) frame.progress.getValue()).floatValue());
        long t = start.baseZoom;
        AbsoluteZoomFactor point = new AbsoluteZoomFactor(x, t);
        // The start offset comes from startVelocity.value and the end offset from
        // endBounds.offset; each is combined with its own point's zoom before blending.
        long v1 = CollectionUtils.addPacked(this.startVelocity.value ^ 0x8000000080000000L, start.getZoom());
        long v2 = CollectionUtils.addPacked(this.endBounds.offset ^ 0x8000000080000000L, end.getZoom());
        float floatValue = ((Number) frame.progress.getValue()).floatValue();
        // The high and low halves are blended separately with the same progress. At progress 0.5,
        // a start pair of (10, 0) and an end pair of (30, 4) give (20, 2).
        float lerp = Interpolation.lerp(Float.intBitsToFloat((int) (v1 >> 32)), Float.intBitsToFloat((int) (v2 >> 32)), floatValue);
        float lerp2 = Interpolation.lerp(Float.intBitsToFloat((int) (v1 & 4294967295L)), Float.intBitsToFloat((int) (v2 & 4294967295L)), floatValue);
        float velX = lerp;
        float velY = lerp2;
        // The blended pair is repacked in the same high/low layout and combined with the
        // interpolated point's zoom.
        long packed2 = CollectionUtils.addPackedValue(((((long) Float.floatToRawIntBits(velX)) << 32) | (((long) Float.floatToRawIntBits(velY)) & 4294967295L)) ^ 0x8000000080000000L, point.getZoom());
        // When both halves are zero, including negative zero, the result is replaced by plain 0L,
        // so that case always has one bit pattern.
        if (Math.abs(Float.intBitsToFloat((int) (packed2 >> 32))) == 0.0f && Math.abs(Float.intBitsToFloat((int) (packed2 & 4294967295L))) == 0.0f) {
            packed = 0L;
        } else {
            packed = packed2;
        }
        // startVelocity, startBounds.base and duration pass through unchanged; only the packed
        // offset and the interpolated point change from frame to frame.
        this.animatedState.state.setValue(new SpecValue(this.startVelocity, new Bounds2(this.startBounds.base, packed), point, this.duration));
        return Unit.INSTANCE;
    }
}
