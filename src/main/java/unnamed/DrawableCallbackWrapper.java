/*
 * Forwards a Drawable's invalidate and schedule callbacks to one of two targets, chosen by kind.
 * Kind 0 hands each call to an fi's invalidateSelf, scheduleSelf or unscheduleSelf. Any other kind
 * treats target as a p31 and uses the Handler held by q31.a.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackWrapper implements Drawable.Callback {
    public final Object target;
    public final int kind;

    public DrawableCallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            case 0:
                fi context = (fi) this.target;
                context.invalidateSelf();
                return;
            default:
                p31 layer = (p31) this.target;
                // Each invalidation adds one to the integer in g. Then h gets a ws4 built from the
                // wrapped drawable f's intrinsic size. Drawable reports -1 when it has no
                // intrinsic size, so a negative width or height selects the packed constant
                // instead.
                vk3 invalidations = layer.g;
                invalidations.setValue((Integer) invalidations.getValue() + 1);
                Drawable wrapped = layer.f;
                di2 mainHandler = q31.a;
                int intrinsicWidth = wrapped.getIntrinsicWidth();
                int intrinsicHeight = wrapped.getIntrinsicHeight();
                // 9205357640488583168L packs NaN as both width and height
                layer.h.setValue(new ws4(intrinsicWidth >= 0 && intrinsicHeight >= 0 ? j52.d(intrinsicWidth, intrinsicHeight) : 9205357640488583168L));
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (this.kind) {
            case 0:
                fi context = (fi) this.target;
                context.scheduleSelf(runnable, j);
                return;
            default:
                // Drawable.Callback gives the time in the uptime base, which matches what
                // Handler.postAtTime expects.
                Handler handler = (Handler) q31.a.getValue();
                handler.postAtTime(runnable, j);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.kind) {
            case 0:
                fi context = (fi) this.target;
                context.unscheduleSelf(runnable);
                return;
            default:
                Handler handler = (Handler) q31.a.getValue();
                // removeCallbacks drops every pending post of this runnable on that Handler,
                // whatever time it was set for.
                handler.removeCallbacks(runnable);
                return;
        }
    }
}
