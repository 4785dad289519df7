/*
 * Holds a listener and an Android GestureDetector whose GestureAdapter is handed this handler; it
 * starts in mode 0 with consumed left false.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureTouchHandler {
    public final GestureListener listener;
    public final GestureDetector detector;
    public int mode;
    public boolean consumed;

    public GestureTouchHandler(Context context, GestureListener gestureListener) {
        this.listener = gestureListener;
        this.mode = 0;
        this.detector = new GestureDetector(context, new GestureAdapter(this));
    }
}
