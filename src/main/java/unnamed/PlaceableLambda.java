/*
 * Wraps one placeable in a Kotlin placement function so a layout can hand it to the placement
 * scope.
 */
package unnamed;

/** A placement block that places one measured child at the top left, mirrored in right-to-left layouts. */
public final class PlaceableLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Placeable placeable;
    public final int kind;

    public PlaceableLambda(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    /**
     * scope must be a PlacementScope, or the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object scope) {
        ((PlacementScope) scope).placeRelative(placeable, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
