/*
 * A placement lambda dispatched by kind. Only kind 9 is handled: it places the child with a
 * graphics layer, then pushes the block and the measured size to the node's layer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A layout's placement block (called with the PlacementScope), chosen by kind. Kind 9: a
 * {@link BlockGraphicsLayerModifier}'s: places the measured child at the origin with the
 * modifier's layer block, whose values the node's {@link NodeLayer} keeps.
 */
public final class BlockPlacement implements Function1<Object, Object> {
    public final int kind;
    public final Placeable placeable;
    public final Object owner;

    public BlockPlacement(int kind, Placeable placeable, Object owner) {
        this.kind = kind;
        this.placeable = placeable;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind != 9) {
            // Any other kind fails at once, naming the kind.
            throw new IllegalStateException("BlockPlacement kind " + kind);
        }
        BlockGraphicsLayerModifier modifier = (BlockGraphicsLayerModifier) owner;
        ((PlacementScope) scope).placeWithLayer(placeable, 0, 0, 0f, modifier.block);
        // Runs after placing, with the placeable's width and height packed into one long.
        NodeLookup.findNode(modifier, 2).update(modifier.block, SizeValues.pack(placeable.width, placeable.height));
        return Unit.INSTANCE;
    }
}
