/*
 * Wraps a Drawable as a painter. The constructor sizes the drawable, attaches the callback, makes
 * it visible and starts it if it animates. Each draw then fits the drawable's bounds to the area
 * being drawn.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A painter showing an Android Drawable (accompanist's DrawablePainter): f the drawable, g a
 * counter bumped on every invalidation (drawing reads it, so an invalidated drawable is drawn
 * again), h its intrinsic size (a ws4, re-read on invalidation). The drawable's callback is a
 * DrawableCallbackWrapper of kind 1, which also schedules its frames on the main Handler (q31.a).
 */
public class p31 extends PainterCore {
    public final Drawable f;
    public final vk3 g = new vk3(0, null);
    public final vk3 h;
    public final DrawableCallbackWrapper callback = new DrawableCallbackWrapper(1, this);

    public p31(Drawable drawable) {
        this.f = drawable;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A negative intrinsic dimension means the drawable has no intrinsic size, so a fixed
        // value is stored instead of packing the two numbers.
        this.h = new vk3(new ws4(width >= 0 && height >= 0 ? j52.d(width, height) : 9205357640488583168L), null);
        // Bounds start at the intrinsic size only when both dimensions are known; otherwise they
        // are first set by a draw.
        if (width >= 0 && height >= 0) {
            drawable.setBounds(0, 0, width, height);
        }
        // The callback is attached before the animation starts, so invalidations from the first
        // frames reach it.
        drawable.setCallback(callback);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public long intrinsicSize() {
        return ((ws4) h.getValue()).packed;
    }

    /** Fits the drawable to the area being drawn; the drawable's own pixels are not painted here. */
    @Override
    protected void onDraw(DrawScope scope) {
        // The value is discarded; only the read matters.
        g.getValue();
        long size = scope.getSize();
        // The size packs the width's float bits in the high 32 bits and the height's in the low
        // 32; a 100.4 x 50.6 area gives bounds 0, 0, 100, 51.
        f.setBounds(0, 0, Math.round(Float.intBitsToFloat((int) (size >> 32))),
                Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL))));
    }
}
