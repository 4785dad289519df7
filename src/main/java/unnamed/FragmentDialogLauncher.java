/*
 * Shows a dialog fragment built from a list of choices. Mode 0 uses a framework dialog added
 * through an android.app.FragmentManager, and any other mode uses a support dialog committed
 * through a TransactionRecord. In both paths, displayMode 1 picks the mode-one dialog variant, the
 * arguments carry an id from UniqueIdGenerator bounded by a request code, and the dialog's state
 * is enabled and given the holder before it is added. A null host leaves the dialog built but
 * never shown.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

import java.util.List;

public final class FragmentDialogLauncher extends DialogLauncher {
    public final int mode;

    /**
     * The host must match mode: a FragmentManager for mode 0 and a SupportFragmentManager
     * otherwise, or the cast in launch fails.
     */
    public FragmentDialogLauncher(Activity activity, Object obj, int i) {
        super(0);
        this.mode = i;
        this.activity = activity;
        this.host = obj;
    }

    @Override
    public final void launch(List choices, int displayMode, MultiHolder holder) {
        // This is the default bound for generated ids. Only the support path can narrow it, to
        // 255.
        int requestCode = 65535;
        switch (this.mode) {
            case 0:
                FrameworkDialog dialog = displayMode == 1 ? new ModeOneFrameworkDialog() : new DefaultFrameworkDialog();
                dialog.setArguments(DialogLauncher.buildArguments(UniqueIdGenerator.nextUniqueId(65535), choices));
                // Retaining the instance keeps the dialog fragment across configuration changes.
                dialog.setRetainInstance(true);
                dialog.state().enabled = true;
                dialog.state().holder = holder;
                FragmentManager fragmentManager = (FragmentManager) this.host;
                if (fragmentManager != null) {
                    // commitAllowingStateLoss lets the add go through even after the activity
                    // state has been saved.
                    fragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss();
                    return;
                }
                return;
            default:
                SupportDialog dialog2 = displayMode == 1 ? new ModeOneSupportDialog() : new DefaultSupportDialog();
                if (displayMode == 1) {
                    // Probes the activity as a fragment host; an IllegalArgumentException narrows the request code
                    try {
                        ((FragmentHostActivity) (Activity) this.activity).getClass();
                    } catch (IllegalArgumentException unused) {
                        requestCode = 255;
                    } catch (Exception unused2) {
                    }
                }
                // The request code is either 65535 or the narrowed 255 from the probe above.
                dialog2.setArguments(DialogLauncher.buildArguments(UniqueIdGenerator.nextUniqueId(requestCode), choices));
                dialog2.setRetainInstance(true);
                dialog2.state().enabled = true;
                dialog2.state().holder = holder;
                SupportFragmentManager supportFragmentManager = (SupportFragmentManager) this.host;
                if (supportFragmentManager != null) {
                    TransactionRecord record = new TransactionRecord(supportFragmentManager);
                    record.add(0, dialog2, dialog2.toString());
                    record.commit();
                    return;
                }
                return;
        }
    }
}
