/*
 * Static helper that tells the input method a view's editor state changed. It does nothing when
 * there is no manager or the device is below API level 34.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Input-method calls of a text-input session (DispatchingAction.kt kind 1). (kt1) */
public final class InputMethods {
    private InputMethods() {
    }

    /**
     * Tells the IME serving view that the editor's text, selection and cursor changed without a
     * restart (InputMethodManager.invalidateInput, API 34). No IME (null): nothing to do.
     */
    public static void updateCursor(InputMethodManager imm, View view) {
        // invalidateInput exists only from API 34, so older devices skip the call instead of
        // failing on a missing method.
        if (imm != null && android.os.Build.VERSION.SDK_INT >= 34) {
            imm.invalidateInput(view);
        }
    }
}
