/*
 * Creates a hidden platform RenderNode through reflection and keeps it together with the owner
 * view, canvas holder and draw parameters. The constructor looks up the class and calls its create
 * method with a label and the owner view. It also caches the discardDisplayList method, so discard
 * needs no further lookup. A lookup failure surfaces from the constructor as
 * ReflectiveOperationException; a failure during discard is rethrown unchecked.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;

/**
 * A layer over the hidden render node of Android 6 to 9 ({@code android.view.RenderNode}), reached
 * by reflection; the constructor throws where that class or its methods are missing, and the
 * caller then falls back to a {@link ViewLayerImpl}. canvasHolder is what the layer records into,
 * params its layer parameters.
 */
public final class ReflectiveLayerImpl implements LayerImpl {
    public final HostView ownerView;
    public final CanvasHolder canvasHolder;
    public final DrawParams params;
    private final Object renderNode;
    private final Method discardDisplayList;

    public ReflectiveLayerImpl(HostView ownerView, CanvasHolder canvasHolder, DrawParams params) throws ReflectiveOperationException {
        this.ownerView = ownerView;
        this.canvasHolder = canvasHolder;
        this.params = params;
        Class<?> nodeClass = Class.forName("android.view.RenderNode");
        // create is static, hence the null receiver.
        this.renderNode = nodeClass.getMethod("create", String.class, View.class).invoke(null, "Compose", ownerView);
        this.discardDisplayList = nodeClass.getMethod("discardDisplayList");
    }

    @Override
    public void discard() {
        try {
            discardDisplayList.invoke(renderNode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("discarding the render node failed", e);
        }
    }
}
