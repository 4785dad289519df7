/*
 * Turns light status-bar and navigation-bar requests into system UI visibility flags on the
 * window's decor view. Each setter reads the current flags and changes only its own bit, so the
 * other flags are kept.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Short name for the API 23-29 window-insets controller: light bars through system UI visibility flags. */
public final class ku5 extends l32 {
    public final Window window;

    public ku5(Window window) {
        this.window = window;
    }

    private void set(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Setting ORs the flag in and clearing masks it out, so repeating either call leaves the
        // flags as they are.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void K(boolean light) {
        set(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    @Override
    public void L(boolean light) {
        set(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }
}
