/*
 * Places a measured child during a layout node's placement pass. Kind 13 reads an
 * anchored-draggable state and moves the child along the node's axis by that offset, leaving the
 * other axis at 0; any other kind throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The placement block of a layout node's measure result, by kind (called with the
 * {@link PlacementScope}):
 * 13: an anchored-draggable node (MeasurePolicyNode) places its child at the state's offset along
 * the node's axis; in a lookahead pass at the anchor of the value the state heads for.
 */
public final class PlacementLambda implements Function1<Object, Object> {
    public final MeasureContext scope;
    public final Object node;
    public final MeasuredPlaceable placeable;
    public final int kind;

    public PlacementLambda(MeasureContext scope, Object node, MeasuredPlaceable placeable, int kind) {
        this.scope = scope;
        this.node = node;
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        switch (kind) {
            case 13: {
                MeasurePolicyNode anchorsNode = (MeasurePolicyNode) node;
                AnchoredState state = anchorsNode.state;
                // A lookahead pass uses the anchor position of the target value, so it sees where
                // the state is heading; a normal pass reads the current offset from the state.
                float offset = scope.isLookingAhead()
                        ? state.getAnchors().positionOf(state.getTargetValue())
                        : state.requireOffset();
                // Rounded to whole pixels: 12.5 becomes 13 and -0.5 becomes 0.
                int position = Math.round(offset);
                boolean horizontal = anchorsNode.pendingScroll == ji3.Horizontal;
                ((PlacementScope) placementScope).place(placeable, horizontal ? position : 0, horizontal ? 0 : position);
                return Unit.INSTANCE;
            }
            default:
                // Every kind other than 13 ends here.
                throw new IllegalArgumentException("No placement of kind " + kind);
        }
    }
}
