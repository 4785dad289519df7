/*
 * Adds nothing to lu5; the constructor passes the window straight up.
 */
package unnamed;

import android.view.Window;

/** Short name for the API 35 window-insets controller (same behaviour as API 30). */
public final class nu5 extends lu5 {
    public nu5(Window window) {
        super(window);
    }
}
