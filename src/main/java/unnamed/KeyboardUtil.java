/*
 * Wraps InputMethodManager.showSoftInput and guards against a null view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft-keyboard helpers. */
public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    /** Asks the input method to show the keyboard for view (flags as InputMethodManager's); no view, nothing. */
    public static boolean showSoftInput(View view, int flags) {
        if (view == null) {
            return false;
        }
        // The manager comes from the view's context. A missing manager returns false instead of
        // throwing; otherwise the manager's own result is returned.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.showSoftInput(view, flags);
    }
}
