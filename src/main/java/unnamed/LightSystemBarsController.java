package unnamed;

import android.view.Window;

public final class LightSystemBarsController extends SystemBarsController {
    @Override // unnamed.SystemBarsController
    public final void setLightStatusBars(boolean lightStatusBars) {
        // The second argument is the mask, so only that bit changes; passing 0 clears it.
        this.controller.setSystemBarsAppearance(lightStatusBars ? 8 : 0, 8);
    }

    @Override // unnamed.SystemBarsController
    public final void setLightNavigationBars(boolean lightNavigationBars) {
        this.controller.setSystemBarsAppearance(lightNavigationBars ? 16 : 0, 16);
    }

    public LightSystemBarsController(Window window) {
        super(window);
    }
}
