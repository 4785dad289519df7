/*
 * Provides placement callbacks as one function class switched on kind; only kind 9 exists.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A layout's placement block (called with the PlacementScope), chosen by kind.
 * Kind 9: places the one measured child (target, a Placeable) at the layout's origin.
 */
public final class PlacementAction implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public PlacementAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // target must be a Placeable and scope a PlacementScope; otherwise the casts throw
        // ClassCastException.
        switch (kind) {
            case 9:
                ((PlacementScope) scope).placeRelative((Placeable) target, 0, 0);
                return Unit.INSTANCE;
            default:
                // Any other kind fails when invoked, not when constructed.
                throw new IllegalStateException("PlacementAction kind " + kind);
        }
    }
}
