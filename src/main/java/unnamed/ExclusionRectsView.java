package unnamed;

import android.graphics.Rect;

public final class ExclusionRectsView extends NodeScope {
    @Override
    public final void setExclusionRects(DiagramHost host, int width, int height) {
        // One rectangle from the origin covers the whole width by height area, so system gestures
        // are excluded everywhere in it.
        Rect rect = new Rect(0, 0, width, height);
        host.setSystemGestureExclusionRects(CollectionUtil.mutableListOf(new Rect[]{rect}));
    }

    public ExclusionRectsView(int type) {
        super(type);
    }
}
