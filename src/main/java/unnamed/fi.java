/*
 * Forwards drawing, bounds, alpha, colour filter and size to a child drawable. A callback wrapper
 * passes the child's redraw requests back out.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that wraps another (AppCompat's DrawableWrapperCompat): drawing, bounds, alpha and
 * colour filter go to the child, and the child's invalidate and schedule requests come back through
 * a DrawableCallbackWrapper of kind 0 to this drawable's own callback.
 */
public class fi extends Drawable {
    public final Drawable child;

    public fi(Drawable child) {
        this.child = child;
        child.setCallback(new DrawableCallbackWrapper(0, this));
    }

    @Override
    public void draw(Canvas canvas) {
        child.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Only the new bounds are forwarded, so the child always covers exactly this drawable's
        // bounds.
        child.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        child.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        child.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // A child opacity of UNKNOWN is reported as TRANSLUCENT, and any other value passes
        // through unchanged.
        return child.getOpacity() == PixelFormat.UNKNOWN ? PixelFormat.TRANSLUCENT : child.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        // Intrinsic sizes are the child's, so a child without one yields -1 here as well.
        return child.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return child.getIntrinsicHeight();
    }
}
