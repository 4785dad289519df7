/*
 * Sets the host view's system gesture exclusion area to one rectangle spanning (0,0) to
 * (width,height) in the view's own coordinates. This replaces any rects set before.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class ExclusionRectsView extends RectListNode {
    @Override
    public final void setExclusionRects(View host, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        host.setSystemGestureExclusionRects(CollectionUtil.mutableListOf(new Rect[]{rect}));
    }

    public ExclusionRectsView(int type) {
        super(type);
    }
}
