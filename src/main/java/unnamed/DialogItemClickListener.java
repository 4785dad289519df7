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
        // The dialog is dismissed after the listener runs only when dismissOnClick is false. When
        // it is true, the dialog stays open.
        if (!this.params.dismissOnClick) {
            this.dialog.dialog.dismiss();
        }
    }
}
