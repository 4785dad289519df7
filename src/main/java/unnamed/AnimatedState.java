/*
 * Holds a zoomable image's inputs in snapshot mutable states and derives everything it draws from
 * them through seven DerivedStates, each backed by a StateComputer selector over this object. The
 * accessors cast those derived values to their types and fill the gaps with defaults: the initial
 * gesture state before any gesture, a null offset while the transformation is unspecified, and a
 * false pan check before layout. Several fields are aliases of one state, so a write through
 * either name is seen through both.
 */
package unnamed;

/**
 * The state of a zoomable image (the zoom library's RealZoomableState). Its inputs are snapshot
 * states set by the layout (viewport size, alignment, content location, layout direction, density,
 * content padding, content scale, zoom spec) and the gesture state ({@link #state}, a
 * {@link SpecValue}); what is drawn is derived from them by {@link StateComputer} selectors:
 * 0 ready to interact, 1 the content transformation, 2 the layout snapshot, 3 the inputs, 4 the
 * transformed content bounds, 5 the zoom fraction, 6 the public transformation.
 */
public class AnimatedState {
    /**
     * The switch flag (StateTransformLambda kind 1 reads and resets switchState and hands back a
     * BooleanStateSetter that writes the old value into flag): flag and switchState are one state.
     */
    public final vk3 flag = new vk3(Boolean.FALSE, null);
    /**
     * The same object as flag, not a copy.
     */
    public final vk3 switchState = flag;
    /** The gesture state: a SpecValue, or null before the first gesture. */
    public final SnapshotMutableState state = new SnapshotMutableState(null);
    /** The viewport's size (a PackedSize), set when the image is laid out; sizeState is the same state. */
    public final SnapshotMutableState viewportSize = new SnapshotMutableState(new PackedSize(9205357640488583168L));
    /**
     * The same object as viewportSize, not a copy.
     */
    public final SnapshotMutableState sizeState = viewportSize;
    public final SnapshotMutableState alignment = new SnapshotMutableState(Alignment.CENTER);
    public final SnapshotMutableState contentLocation = new SnapshotMutableState(SameAsLayoutBounds.INSTANCE);
    public final SnapshotMutableState layoutDirection = new SnapshotMutableState(LayoutDirection.Ltr);
    /** The density (a ScreenDensity), null until the image is laid out. */
    public final SnapshotMutableState density = new SnapshotMutableState(null);
    public final SnapshotMutableState contentPadding = new SnapshotMutableState(new PaddingValuesImpl(0.0F, 0.0F, 0.0F, 0.0F));
    public final SnapshotMutableState contentScale = new SnapshotMutableState(ContentScaleSpec.Fit);
    public final SnapshotMutableState zoomSpec = new SnapshotMutableState(
            new RecommendedDynamicZoomSpec(new qw5(ZoomRange.DEFAULT.max, ZoomRange.DEFAULT.min)));

    /**
     * The selector number picks which value each DerivedState computes, as listed in the class
     * comment; all of them read this object's states.
     */
    public final DerivedState readyToInteract = new DerivedState(new StateComputer(this, 0));
    public final DerivedState transformation = new DerivedState(new StateComputer(this, 1));
    public final DerivedState snapshot = new DerivedState(new StateComputer(this, 2));
    public final DerivedState inputs = new DerivedState(new StateComputer(this, 3));
    public final DerivedState transformedBounds = new DerivedState(new StateComputer(this, 4));
    public final DerivedState zoomFraction = new DerivedState(new StateComputer(this, 5));
    public final DerivedState publicTransformation = new DerivedState(new StateComputer(this, 6));

    /** Another state whose bounds stand in while this one has no layout snapshot. */
    public AnimatedState fallback;

    public ZoomLayoutSnapshot layoutSnapshot() {
        return (ZoomLayoutSnapshot) snapshot.getValue();
    }

    /** The current gesture state, or SpecValue.INITIAL before any gesture. */
    public SpecValue gestureState() {
        SpecValue value = (SpecValue) state.getValue();
        // Null means no gesture yet; INITIAL stands in so callers never handle null.
        return value != null ? value : SpecValue.INITIAL;
    }

    public RealZoomableContentTransformation contentTransformation() {
        return (RealZoomableContentTransformation) transformation.getValue();
    }

    public AnimatedState fallbackState() {
        return fallback;
    }

    /** The layout snapshot, which carries the zoom limits. */
    public ZoomLayoutSnapshot zoomSettings() {
        return layoutSnapshot();
    }

    /** The content transformation for the graphics layer. */
    public c64 getTransformation() {
        // Wraps a fresh c64 around the current transformation on every call.
        return new c64(contentTransformation());
    }

    /** The content offset the graphics layer translates by, or null while the transformation is unspecified. */
    public OffsetState updateOffsetState() {
        RealZoomableContentTransformation transformation = contentTransformation();
        // An unspecified transformation yields null instead of an offset.
        return transformation.isSpecified ? new OffsetState(transformation.offset) : null;
    }

    public BoundsRect transformedContentBounds() {
        return (BoundsRect) transformedBounds.getValue();
    }

    /**
     * Whether a pan by panDelta (packed Offset) can move the content: only once it is laid out, and
     * only along an axis where the zoomed content is larger than the viewport.
     */
    public boolean isAnimating(long panDelta) {
        ZoomLayoutSnapshot layout = layoutSnapshot();
        // Before layout there is nothing to pan.
        if (layout == null) {
            return false;
        }
        // Resolves the gesture against the layout to get its zoom.
        GestureValues gesture = gestureState().resolve(layout);
        // The content size scaled by the gesture zoom combined with the base zoom gives the size
        // the user sees.
        long zoomed = SizeMath.scaleSize(layout.contentBounds.size(), PackedScale.scaled(gesture.zoom, layout.baseZoom));
        long viewport = layout.viewportBounds.size();
        float dx = Math.abs(OffsetValues.x(panDelta));
        float dy = Math.abs(OffsetValues.y(panDelta));
        // The dominant axis of the pan decides which dimension is checked; a tie such as (4, 4)
        // counts as horizontal.
        if (dx >= dy) {
            // Width sits in the high 32 bits of the packed size, so a zoomed width of 1200 over a
            // 1080-wide viewport allows a horizontal pan.
            return Float.intBitsToFloat((int) (zoomed >> 32)) > Float.intBitsToFloat((int) (viewport >> 32));
        }
        // Height sits in the low 32 bits; a pan of (3, -5) is vertical because 5 exceeds 3, and it
        // needs the zoomed height to exceed the viewport's.
        return Float.intBitsToFloat((int) (zoomed & 0xffffffffL)) > Float.intBitsToFloat((int) (viewport & 0xffffffffL));
    }
}
