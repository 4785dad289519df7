/*
 * Ties one plain Android View to the layer's lifetime. Construction creates it from the parent's
 * context and adds it to the parent, and discard removes it again.
 */
package unnamed;

import android.view.View;

/**
 * A layer drawn by a child view of the host's layer container (the fallback where no render node
 * can be used): the view joins the container when the layer is made and leaves it on discard.
 */
public final class ViewLayerImpl implements LayerImpl {
    public final LayerParent parent;
    public final View view;

    public ViewLayerImpl(LayerParent parent) {
        this.parent = parent;
        this.view = new View(parent.getContext());
        parent.addView(view);
    }

    @Override
    public void discard() {
        parent.removeView(view);
    }
}
