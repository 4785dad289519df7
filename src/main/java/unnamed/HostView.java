/*
 * Each method keeps the exact signature of its View or ViewGroup counterpart, so the platform's
 * own implementations satisfy the interface with no bridging code.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The Android view a graphics context serves (the compose host view): the view methods
 * {@link RecomposerHolder} calls. Any view group implementing it has them already.
 */
public interface HostView {
    Context getContext();

    boolean isAttachedToWindow();

    void addOnAttachStateChangeListener(View.OnAttachStateChangeListener listener);

    void addView(View child, int index);

    long getUniqueDrawingId();
}
