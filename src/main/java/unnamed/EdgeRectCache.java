/*
 * Caches per-edge rectangles and drawables for ten single-bit flags, 1 through 512. The
 * constructor loads gestureRects and touchRects from config.rectProvider once. setDrawable records
 * drawables for the bits of a mask, and applyDrawables later hands them to the subclass hooks, so
 * a drawable set after applyDrawables reaches a hook only through a further call.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class EdgeRectCache {
    public RectSource[] drawables;

    /**
     * Ten slots, one for each flag from 1 to 512, each chosen through EdgeFlags.indexOf;
     * touchRects uses the same slots.
     */
    public final Rect[][] gestureRects = new Rect[10][];

    public final Rect[][] touchRects = new Rect[10][];

    public final EdgeConfig config;

    public EdgeRectCache(EdgeConfig config) {
        this.config = config;
        loadRects(config);
    }

    /**
     * Does nothing until setDrawable has created the array. Slots 0 and 1 are read directly and
     * fall back to rectProvider.drawable(1) and drawable(2) when empty, so onMainChanged is always
     * called. The start, top and end hooks fire only for slots that are filled.
     */
    public final void applyDrawables() {
        RectSource[] drawables = this.drawables;
        if (drawables != null) {
            RectSource leftDrawable = drawables[0];
            RectSource rightDrawable = drawables[1];
            EdgeConfig config = this.config;
            RectSource right = rightDrawable == null ? config.rectProvider.drawable(2) : rightDrawable;
            onMainChanged(RectSource.combine(leftDrawable == null ? config.rectProvider.drawable(1) : leftDrawable, right));
            RectSource startDrawable = this.drawables[EdgeFlags.indexOf(16)];
            if (startDrawable != null) {
                onStartChanged(startDrawable);
            }
            RectSource topDrawable = this.drawables[EdgeFlags.indexOf(32)];
            if (topDrawable != null) {
                onTopChanged(topDrawable);
            }
            RectSource endDrawable = this.drawables[EdgeFlags.indexOf(64)];
            if (endDrawable != null) {
                onEndChanged(endDrawable);
            }
        }
    }

    public void loadRects(EdgeConfig config) {
        for (int flag = 1; flag <= 512; flag <<= 1) {
            List rects = config.rectProvider.gestureRects(flag);
            int index = EdgeFlags.indexOf(flag);
            gestureRects[index] = (Rect[]) rects.toArray(new Rect[rects.size()]);
            // Flag 8 gets no touch rectangles, so its touchRects slot stays null.
            if (flag != 8) {
                List touchList = config.rectProvider.touchRects(flag);
                touchRects[index] = (Rect[]) touchList.toArray(new Rect[touchList.size()]);
            }
        }
    }

    /**
     * Every set bit from 1 to 512 receives the same drawable, higher bits are ignored, and passing
     * null clears the chosen slots. Flags 48, for example, set the slots for 16 and 32.
     */
    public void setDrawable(int flags, RectSource drawable) {
        if (drawables == null) {
            drawables = new RectSource[10];
        }
        for (int flag = 1; flag <= 512; flag <<= 1) {
            if ((flags & flag) != 0) {
                drawables[EdgeFlags.indexOf(flag)] = drawable;
            }
        }
    }

    public void onTopChanged(RectSource rectSource) {
    }

    public void onStartChanged(RectSource rectSource) {
    }

    public void onEndChanged(RectSource rectSource) {
    }

    /**
     * Builds a fresh EdgeConfig from a null source and still loads every rectangle list.
     */
    public EdgeRectCache() {
        this(new EdgeConfig((EdgeConfig) null));
    }

    public abstract EdgeConfig build();

    public abstract void onBackgroundChanged(RectSource rectSource);

    public abstract void onMainChanged(RectSource rectSource);
}
