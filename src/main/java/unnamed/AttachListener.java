/*
 * Attach listener that switches on kind. Only kind 0 is handled, and any other kind throws from
 * both callbacks. For kind 0, the holder's attached flag guards the application-level
 * registration, so repeated attach or detach events never register twice or unregister without a
 * prior register.
 */
package unnamed;

import android.view.View;

/**
 * A view attach listener, chosen by kind. Kind 0: a {@link RecomposerHolder}'s, which registers
 * its memory callbacks with the application while the view is attached (once) and unregisters
 * them when it is detached.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public AttachListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (kind != 0) {
            throw new IllegalStateException("AttachListener kind " + kind);
        }
        RecomposerHolder holder = (RecomposerHolder) target;
        if (!holder.attached) {
            // Registers on the application context rather than the view's context. The callbacks
            // therefore stay registered until a detach removes them.
            v.getContext().getApplicationContext().registerComponentCallbacks(holder.callbacks);
            holder.attached = true;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (kind != 0) {
            throw new IllegalStateException("AttachListener kind " + kind);
        }
        RecomposerHolder holder = (RecomposerHolder) target;
        if (holder.attached) {
            v.getContext().getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
            holder.attached = false;
        }
    }
}
