/*
 * Only stores a kind number and a view. The view field c is mutable, so the holder can be pointed
 * at another view after construction.
 */
package unnamed;

import android.view.View;

/**
 * The software keyboard controller of API 30 and up (androidx core's
 * SoftwareKeyboardControllerCompat.Impl30), which works on the view's WindowInsetsController:
 * kind is the controller kind it was made for; c is the view.
 */
public final class KeyboardControllerImpl30 {
    public final int kind;
    public View c;

    public KeyboardControllerImpl30(int kind, View view) {
        this.kind = kind;
        this.c = view;
    }
}
