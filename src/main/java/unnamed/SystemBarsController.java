/*
 * Keeps a window and its insets controller for subclasses that switch the look of the status and
 * navigation bars.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** Sets light status and navigation bars through a window's insets controller (API 30+). */
public abstract class SystemBarsController {
    public final Window window;
    public final WindowInsetsController controller;

    public SystemBarsController(Window window) {
        this.window = window;
        // Fetched once at construction. Subclasses use this field rather than asking the window on
        // each call.
        this.controller = window.getInsetsController();
    }

    public abstract void setLightStatusBars(boolean lightStatusBars);

    public abstract void setLightNavigationBars(boolean lightNavigationBars);
}
