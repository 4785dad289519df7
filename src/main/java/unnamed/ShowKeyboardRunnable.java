/*
 * Posts a soft-keyboard request for an EditText to that view's own handler, holding the view only
 * through a weak reference so a queued request does not keep it reachable.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardRunnable extends KeyboardTask implements Runnable {
    public final WeakReference textRef;

    public ShowKeyboardRunnable(EditText text) {
        this.textRef = new WeakReference(text);
    }

    @Override
    public final void execute() {
        View view = (EditText)this.textRef.get();
        // Nothing is posted if the view has been collected or currently has no handler.
        if (view != null) {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        KeyboardUtil.showSoftInput((EditText)this.textRef.get(), 1);
    }
}
