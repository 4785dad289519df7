package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogHolder dialog;

    public DialogItemClickListener(DialogParams params, DialogHolder dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.params.onClickListener.onClick(this.dialog.dialog, position);
        // The dialog is dismissed after the listener runs only for a plain list; a single-choice
        // list stays open.
        if (!this.params.singleChoice) {
            this.dialog.dialog.dismiss();
        }
    }
}
