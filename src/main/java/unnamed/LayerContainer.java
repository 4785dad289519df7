/*
 * View group that hosts layer views without positioning them. Because onLayout does nothing, each
 * child keeps whatever bounds were set on it directly.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The host's container of layer views (Compose's DrawChildContainer): a view group that does not
 * lay its children out; each layer view keeps the bounds its layer gives it.
 */
public final class LayerContainer extends ViewGroup implements LayerParent {
    public LayerContainer(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
