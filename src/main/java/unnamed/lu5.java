/*
 * Passes the window to WindowInsetsHelper and adds nothing of its own.
 */
package unnamed;

import android.view.Window;

/** Short name for the API 30+ window-insets controller: light bars through the WindowInsetsController. */
public class lu5 extends WindowInsetsHelper {
    public lu5(Window window) {
        super(window);
    }
}
