/*
 * A plain Dialog subclass whose constructor only passes the context on to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The dialog a menu is shown in (AppCompat's AlertDialog as MenuDialogHelper holds it). */
public class DialogRef extends Dialog {
    public DialogRef(Context context) {
        super(context);
    }
}
