/*
 * Ties a View to its input-method manager for editing sessions. inputTarget gives the manager only
 * while it is serving this view. refresh restarts input so the IME reads the editor's state again.
 * connection holds the current session's connection.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The platform side of a text-input session on a View (DispatchingAction.kt kinds 1, 2, 5;
 * SessionUpdateCoroutine.kt): the view being edited, the input-method manager, and the session's
 * current connection. (kt1)
 */
public class SessionReceiver {
    public final View view;
    /** The connection of the session in progress (a SessionConnection), null between sessions. */
    public Object connection;

    public SessionReceiver(View view) {
        this.view = view;
    }

    /** The system input-method manager of the view's context. */
    public InputMethodManager inputMethodManager() {
        // Looked up from the view's context on every call; getSystemService may return null.
        return view.getContext().getSystemService(InputMethodManager.class);
    }

    /** The input-method manager when it is serving this view, else null (nothing to update). */
    public InputMethodManager inputTarget() {
        InputMethodManager imm = inputMethodManager();
        // Also null when a manager exists but isActive(view) is false, so callers skip updates for
        // a view the IME is not serving.
        return imm != null && imm.isActive(view) ? imm : null;
    }

    /** Restarts input on the view, so the IME reads the editor's state afresh. */
    public void refresh() {
        InputMethodManager imm = inputMethodManager();
        if (imm != null) {
            imm.restartInput(view);
        }
    }
}
