/*
 * Colors a window's status and navigation bars and sets their icon appearance through a
 * version-specific controller; adjustWindow is left to subclasses.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public abstract class SystemBarStyler {
    public void applySystemBarColors(
            e45 statusBar,
            e45 navigationBar,
            Window window,
            View view,
            boolean statusDark,
            boolean navigationDark) {
        vs2.R(window, false);

        // Each e45 supplies b when its dark flag is true and a otherwise; the controller later
        // receives the negated flag.
        window.setStatusBarColor(statusDark ? statusBar.b : statusBar.a);
        window.setNavigationBarColor(navigationDark ? navigationBar.b : navigationBar.a);

        // 按系统版本选择系统栏外观控制器，再设置图标明暗
        l32 insets = Build.VERSION.SDK_INT >= 35
                ? new nu5(window)
                : Build.VERSION.SDK_INT >= 30
                ? new lu5(window)
                : new ku5(window);
        insets.L(!statusDark);
        insets.K(!navigationDark);
    }

    public abstract void adjustWindow(Window window);
}
