/*
 * Static helpers that build Android color filters, render nodes and window-inset builders, each
 * returning a new object from its arguments; no state is shared, so the calls can come in any
 * order.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public abstract class AndroidViewFactory {

    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static RenderNode createOverscrollNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets insets) {
        // The builder starts from the values of the given insets, not from empty ones.
        return new WindowInsets.Builder(insets);
    }

    public static void noOp() {
    }
}
