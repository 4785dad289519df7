/*
 * Forwards each Android gesture callback to the handler's listener. The callbacks that return a
 * boolean also store that answer in handler.consumed, so the handler can read whether the latest
 * of them was consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The GestureDetector listener of a GestureTouchHandler: passes every gesture to the handler's
 * listener and keeps in {@code handler.consumed} whether the last one was consumed.
 */
public final class GestureAdapter extends GestureDetector.SimpleOnGestureListener {
    public final GestureTouchHandler handler;

    public GestureAdapter(GestureTouchHandler handler) {
        this.handler = handler;
    }

    /**
     * Stores and returns the same value, so the detector still receives the listener's own answer.
     */
    private boolean result(boolean consumed) {
        handler.consumed = consumed;
        return consumed;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return result(handler.listener.onDown(e));
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // onShowPress and onLongPress return nothing, so consumed keeps the value left by the
        // previous boolean callback.
        handler.listener.onShowPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return result(handler.listener.onSingleTapUp(e));
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return result(handler.listener.onScroll(e1, e2, distanceX, distanceY));
    }

    @Override
    public void onLongPress(MotionEvent e) {
        handler.listener.onLongPress(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return result(handler.listener.onFling(e1, e2, velocityX, velocityY));
    }
}
