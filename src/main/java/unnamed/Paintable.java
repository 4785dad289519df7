/*
 * Routes DrawModifier.draw to onUpdate, so implementers supply only invalidate and the painting
 * itself.
 */
package unnamed;

/**
 * A draw node that builds what it paints lazily: {@link #invalidate} drops it, {@link #onUpdate}
 * paints (building it first when needed). The toolkit draws it as a {@link DrawModifier}.
 */
public interface Paintable extends DrawModifier {
    void invalidate();

    void onUpdate(NodeDrawScope drawScope);

    @Override
    default void draw(DrawScope scope) {
        // Throws ClassCastException if the toolkit passes a scope that is not a NodeDrawScope.
        onUpdate((NodeDrawScope) scope);
    }
}
