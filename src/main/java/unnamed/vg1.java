/*
 * Shows or hides the soft keyboard for one view, looking up the input method manager from the
 * view's context on each call; a null view makes both calls do nothing.
 */
package unnamed;

/** The soft keyboard controller (Compose's SoftwareKeyboardController): show/hide the IME of the host view. */
public final class vg1 {
    private final android.view.View view;

    public vg1(android.view.View view) {
        this.view = view;
    }

    public void hide() {
        android.view.inputmethod.InputMethodManager imm = view == null ? null
                : (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void show() {
        android.view.inputmethod.InputMethodManager imm = view == null ? null
                : (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method shows only for the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }
}
