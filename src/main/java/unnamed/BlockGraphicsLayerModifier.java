/*
 * Layout and draw modifier that measures its child unchanged and clips drawing to a layer shape
 * produced by a block. Measurement passes the incoming constraints straight through, reports the
 * child's own size and places it through a BlockPlacement. Drawing reads shape and clip from the
 * found layer node when that node is cached. Otherwise it runs the block against a shared params
 * object to compute them. The shape is applied to the draw scope only when clip is true.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends InputNodeBase implements LayoutModifier, DrawModifier {
    public Disposable block;

    public BlockGraphicsLayerModifier(Disposable disposable) {
        this.block = disposable;
    }

    @Override
    public final boolean isInteractive() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        BlockPlacement placement = new BlockPlacement(9, placeable, this);
        return measureScope.layout(width, height, EmptyMapping.INSTANCE, placement);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        // The cached flag of the located layer node decides whether stored shape and clip values
        // are used or recomputed by running the block.
        NodeLayer blockNode = NodeLookup.findNode(this, 2);
        LayerShape shape;
        boolean clip;
        if (!blockNode.cached) {
            // Runs the block on a shared, reset params object to obtain the current values.
            DrawParams drawParams = CharUtils.cachedParams;
            if (drawParams == null) {
                CharUtils.cachedParams = new DrawParams();
            } else {
                drawParams.reset();
            }
            drawParams = CharUtils.cachedParams;
            drawParams.settings = blockNode.owner.settings;
            drawParams.scene = Preconditions.checked(blockNode.sceneContent);
            EditorHost editorHost = EditorRegistry.current();
            Disposable disposable = editorHost != null ? editorHost.getDisposable() : null;
            // The block runs with this host entered as current, and the finally restores the
            // previous host even when the block throws.
            EditorHost prev = EditorRegistry.enter(editorHost);
            try {
                this.block.invoke(drawParams);
            } finally {
                EditorRegistry.restore(editorHost, prev, disposable);
            }
            shape = (LayerShape) drawParams.shape;
            clip = drawParams.clip;
        } else {
            shape = blockNode.layerShape;
            clip = blockNode.layerClip;
        }
        // With clip false the method returns without touching the draw scope.
        if (!clip) {
            return;
        }
        LayerShapes.apply(drawScope, shape);
    }

    @Override
    public final boolean isCached() {
        return false;
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }
}
