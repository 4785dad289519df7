/*
 * Runs on the Looper of the Handler it is given to; each message carries either a single
 * CompletionBlock or a List of them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * The main-thread side of the download message station: what 1 = one messenger to hand over,
 * what 2 = a batch (list) of them, handed over in order; the list is then emptied for the next batch.
 */
public final class MainCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ((CompletionBlock) msg.obj).handoverMessage();
            return true;
        }
        if (msg.what == 2) {
            List batch = (List) msg.obj;
            // Locked on the list itself, so any code synchronizing on the same list waits until
            // the batch is handed over and cleared.
            synchronized (batch) {
                for (Object each : batch) {
                    ((CompletionBlock) each).handoverMessage();
                }
                batch.clear();
            }
            return true;
        }
        // Other what values are not handled here, which lets the Handler's own handleMessage run.
        return false;
    }
}
