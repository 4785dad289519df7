/*
 * A Runnable that stores a kind and a target and acts on them when run. Only kind 15 does
 * anything: it shows the soft keyboard for the target view, and every other kind returns without
 * acting.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Work posted for later by DownloadRecordStore: kind 15 shows the soft keyboard for the focused
 * view (target). Kind 14 is the side sheet's settle step (target: the sheet's DownloadRecordStore);
 * the side-sheet stand-in has no drag helper to continue settling, so it has nothing to do.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 15) {
            View view = (View) target;
            // showSoftInput runs only when a manager is found. Flag 0 asks for no special show
            // behavior.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }
}
