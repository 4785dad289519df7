// Stands in for AppCompat's Toolbar (appcompat comes only as an AAR), with the two parts the
// first-commit code reads under their compiled names: a (the action menu view; its t is the
// menu presenter, null until a menu is shown) and G (the menu host helper; d its providers).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MenuHostEntry;
import unnamed.OverflowPresenter;

public class Toolbar extends ViewGroup {
    /** The action menu view (ActionMenuView): t is its presenter. */
    public static class MenuView {
        public OverflowPresenter t;
    }

    /** The menu host helper (MenuHostHelper): d holds the registered menu providers. */
    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuHostEntry> d = new CopyOnWriteArrayList<>();
    }

    public final MenuView a = new MenuView();
    public final MenuHost G = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    /**
     * Every child is laid over the whole bar from its top left; AppCompat's Toolbar places
     * navigation, title and menu side by side.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
