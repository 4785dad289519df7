/*
 * Sets or clears one light-appearance flag on a window's system bars: K and L pick the flag pair,
 * and applyAppearance changes either the decor view's system UI visibility bits or, when window is
 * null, the bars through the WindowInsetsController read in the constructor.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends l32
{
    public final Window window;
    public final WindowInsetsController insetsController;
    
    public WindowInsetsHelper(final Window window) {
        this.insetsController = window.getInsetsController();
        this.window = window;
    }
    
    @Override
    public void K(final boolean light) {
        this.applyAppearance(16, 16, light);
    }
    
    @Override
    public void L(final boolean light) {
        this.applyAppearance(8192, 8, light);
    }
    
    public final void applyAppearance(final int systemUiVisibility, final int appearance, final boolean light) {
        if (this.window != null) {
            // Setting 8192 on current bits 0x10 gives 0x2010; clearing with ~8192 removes only
            // that bit and keeps 0x10.
            if (light) {
                final View decorView = this.window.getDecorView();
                decorView.setSystemUiVisibility(systemUiVisibility | decorView.getSystemUiVisibility());
            }
            else {
                final View decorView2 = this.window.getDecorView();
                decorView2.setSystemUiVisibility(~systemUiVisibility & decorView2.getSystemUiVisibility());
            }
        }
        else if (light) {
            // The second argument is the mask, so only the appearance bit changes; passing 0 with
            // that mask clears it.
            this.insetsController.setSystemBarsAppearance(appearance, appearance);
        }
        else {
            this.insetsController.setSystemBarsAppearance(0, appearance);
        }
    }
}
