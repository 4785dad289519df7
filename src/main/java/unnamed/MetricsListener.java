/*
 * A contract for reading current and maximum window bounds; the maximum variant takes only a
 * MainActivity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import com.gz91.ai.MainActivity;

/** Reads an activity's window bounds (androidx.window's BoundsHelper): current and maximum. */
public interface MetricsListener {
    Rect getCurrentBounds(Activity activity);

    Rect getMaximumBounds(MainActivity activity);
}
