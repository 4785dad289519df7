/*
 * Wraps one Android Dialog for the alert controller.
 */
package unnamed;

import android.app.Dialog;

/** The dialog an alert controller drives (AppCompat's AlertController, its mDialog). */
public class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
