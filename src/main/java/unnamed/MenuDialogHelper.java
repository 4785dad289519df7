/*
 * Connects a menu to the dialog that shows it. A click on a row finds the item through a lazily
 * created adapter and runs its action. Dismissing the dialog reports the menu as selected to the
 * adapter holder. A selection callback dismisses the dialog. For keys, a first press of menu or
 * back is tracked through the window's key dispatcher state, releasing a tracked press closes the
 * menu and the dialog, and other keys go to menu shortcuts. menu, dialog and adapterHolder must be
 * set before these callbacks fire, because onClick and onKey use them without null checks.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, SelectionCallback {
    public MenuHost menu;
    public DialogRef dialog;
    public AdapterHolder adapterHolder;

    @Override
    public final boolean isSelected(MenuItemData item) {
        return false;
    }

    @Override
    public final void setSelected(MenuItemData item, boolean selected) {
        // Dismisses when any item reports selected, or when the callback concerns the menu itself
        // even if it is deselected.
        if (selected || item == this.menu) {
            DialogRef dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The adapter is created on the first click and stored in the holder, so later clicks and
        // other users of the holder share it.
        MenuAdapter adapter = this.adapterHolder.adapter;
        if (adapter == null) {
            adapter = new MenuAdapter(this.adapterHolder);
            this.adapterHolder.adapter = adapter;
        }
        this.menu.performItemAction(adapter.getItem(which), null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.adapterHolder.setSelected(this.menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Menu (82) or back (4): track the press and close the menu on release.
        if (keyCode == 82 || keyCode == 4) {
            // Action 0 is ACTION_DOWN. Only the first, non-repeated press starts tracking, and
            // returning true consumes it so the release can be matched.
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                Window targetWindow = this.dialog.getWindow();
                if (targetWindow != null) {
                    View decorView = targetWindow.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState dispatcher = decorView.getKeyDispatcherState();
                        if (dispatcher != null) {
                            dispatcher.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                Window targetWindow = this.dialog.getWindow();
                if (targetWindow != null) {
                    View decorView = targetWindow.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState dispatcher = decorView.getKeyDispatcherState();
                        if (dispatcher != null) {
                            if (dispatcher.isTracking(event)) {
                                this.menu.close(true);
                                // Dismisses the dialog passed to this callback, after closing the
                                // menu.
                                dialog.dismiss();
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Also reached when the window, the decor view or the dispatcher state is null, so those
        // presses are tried as shortcuts.
        return this.menu.performShortcut(keyCode, event, 0);
    }
}
