/*
 * Places one child during a layout's placement pass. Kind 0 shifts it left and kind 1 shifts it up
 * by the stored padding, and any other kind puts it at the origin. It always goes through the
 * scope's placeRelative, so right-to-left mirroring still applies.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A layout's placement block (called with the PlacementScope). Kinds: 0 = place the placeable
 * shifted left by padding (a measure that took padding off the width), 1 = shifted up by padding
 * (height), 4 (and any other) = place the placeable, if any, at (0, 0).
 */
public final class PlacementBlock implements Function1 {
    public final int padding;
    public final int kind;
    public final Object placeable;

    public PlacementBlock(int padding, int kind, Object placeable) {
        this.padding = padding;
        this.kind = kind;
        this.placeable = placeable;
    }

    /**
     * Kind-only form: padding is 0, so kinds 0 and 1 also land at the origin.
     */
    public PlacementBlock(Object placeable, int kind) {
        this(0, kind, placeable);
    }

    @Override
    public Object invoke(Object scopeArg) {
        PlacementScope scope = (PlacementScope) scopeArg;
        // Anything other than a Placeable is skipped, so nothing is placed and Unit is still
        // returned.
        if (placeable instanceof Placeable) {
            Placeable p = (Placeable) placeable;
            switch (kind) {
                case 0:
                    // With padding 8 the child sits at x = -8 before any mirroring; y stays 0.
                    scope.placeRelative(p, -padding, 0);
                    break;
                case 1:
                    scope.placeRelative(p, 0, -padding);
                    break;
                default:
                    scope.placeRelative(p, 0, 0);
                    break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
