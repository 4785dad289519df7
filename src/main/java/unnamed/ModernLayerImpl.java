/*
 * Owns one RenderNode, named "Compose", per instance. discard drops the node's recorded display
 * list and keeps the node itself.
 */
package unnamed;

import android.graphics.RenderNode;

/** A layer over a public {@link RenderNode} (Android 10 and later). */
public final class ModernLayerImpl implements LayerImpl {
    public final RenderNode renderNode = new RenderNode("Compose");

    @Override
    public void discard() {
        renderNode.discardDisplayList();
    }
}
