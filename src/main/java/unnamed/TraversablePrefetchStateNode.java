/*
 * Modifier node carrying a mutable PrefetchState; every instance reports the same fixed string as
 * its traversal key.
 */
package unnamed;

public final class TraversablePrefetchStateNode extends ModifierNode implements PointerInputModifier {
    public PrefetchState prefetchState;

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
