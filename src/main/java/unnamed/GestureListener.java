package unnamed;

import android.view.GestureDetector;

/** What a GestureTouchHandler reports gestures to (Android's gesture callbacks). */
public interface GestureListener extends GestureDetector.OnGestureListener {
}
