/*
 * Turns the light-appearance flag of the status bar or the navigation bar on or off through the
 * inherited WindowInsetsController. Each setter passes that flag as the mask, so only that one bit
 * changes: true sets it, false clears it, and other appearance bits are kept.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class LightSystemBarsController extends SystemBarsController {
    @Override // unnamed.SystemBarsController
    public final void setLightStatusBars(boolean lightStatusBars) {
        this.controller.setSystemBarsAppearance(lightStatusBars ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override // unnamed.SystemBarsController
    public final void setLightNavigationBars(boolean lightNavigationBars) {
        this.controller.setSystemBarsAppearance(lightNavigationBars ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public LightSystemBarsController(Window window) {
        super(window);
    }
}
