/*
 * Holds the two list settings that an alert dialog's click handling reads: the row listener and
 * the single-choice flag. Both stay public and can be changed after construction.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The list settings of an alert dialog (AppCompat's AlertController.AlertParams): the listener told
 * which row was clicked, and whether the list is a single-choice list, which stays open on a click
 * (DialogItemClickListener dismisses only a plain list).
 */
public class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean singleChoice;

    public DialogParams(DialogInterface.OnClickListener onClickListener, boolean singleChoice) {
        this.onClickListener = onClickListener;
        this.singleChoice = singleChoice;
    }
}
