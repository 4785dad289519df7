/*
 * Describes a graphics layer as an immutable value: create builds a GraphicsLayerNode that holds
 * this element, and update puts a newer element into an existing node, so the node always draws
 * from the latest one. Equality compares every field but takes the block by identity, and hashCode
 * uses the block's identity hash to match. A null shape is replaced by Shapes.RECTANGLE, which
 * keeps shape non-null for equals and hashCode. The factories alpha and block fill every other
 * field with the no-op values: 1 for scales and alpha, 0 elsewhere, no clip.
 */
package unnamed;

/**
 * A graphics layer (Compose's GraphicsLayerElement / BlockGraphicsLayerElement): alpha, scale,
 * rotation, translation, shadow elevation, shape and clip, or a block that sets them. Drawing is
 * recorded, so only clip, translation and scale change what is kept; alpha 0 hides the content.
 */
public final class GraphicsLayerElement extends ModifierNodeElement {
    public final float alpha, scaleX, scaleY, rotationZ, translationX, translationY, shadowElevation;
    public final Object shape;
    public final boolean clip;
    public final Object block;

    public GraphicsLayerElement(float alpha, float scaleX, float scaleY, float rotationZ, float translationX, float translationY,
            float shadowElevation, Object shape, boolean clip, Object block) {
        this.alpha = alpha;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotationZ = rotationZ;
        this.translationX = translationX;
        this.translationY = translationY;
        this.shadowElevation = shadowElevation;
        this.shape = shape != null ? shape : Shapes.RECTANGLE;
        this.clip = clip;
        this.block = block;
    }

    public static GraphicsLayerElement alpha(float alpha) {
        return new GraphicsLayerElement(alpha, 1f, 1f, 0f, 0f, 0f, 0f, null, false, null);
    }

    public static GraphicsLayerElement block(Object block) {
        return new GraphicsLayerElement(1f, 1f, 1f, 0f, 0f, 0f, 0f, null, false, block);
    }

    @Override
    public ModifierNode create() {
        return new GraphicsLayerNode(this);
    }

    /**
     * The node reads element on every draw, so swapping it here is enough for the next draw to use
     * the new values.
     */
    @Override
    public void update(ModifierNode node) {
        ((GraphicsLayerNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GraphicsLayerElement)) {
            return false;
        }
        GraphicsLayerElement e = (GraphicsLayerElement) other;
        // block is compared with == so that equality agrees with the identity hash used in
        // hashCode: two elements with equal numbers but distinct block objects differ.
        return alpha == e.alpha && scaleX == e.scaleX && scaleY == e.scaleY && rotationZ == e.rotationZ
                && translationX == e.translationX && translationY == e.translationY && shadowElevation == e.shadowElevation
                && shape.equals(e.shape) && clip == e.clip && block == e.block;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(alpha, scaleX, scaleY, rotationZ, translationX, translationY, shadowElevation, shape, clip,
                System.identityHashCode(block));
    }

    @Override
    public String toString() {
        return "graphicsLayer(alpha=" + alpha + ", clip=" + clip + ", shape=" + shape + ")";
    }
}
