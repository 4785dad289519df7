/*
 * Runs a context-dependent menu action chosen by kind, callable both as a Kotlin Function0 and as
 * a Runnable, whose run just calls invoke. Only kind 16 is handled; any other kind throws
 * IllegalStateException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * A menu action that needs an Android Context, chosen by kind. Kind 16: copy the selection of a
 * {@link SelectionMenuState} to the clipboard.
 */
public final class ContextAction implements Function0, Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public ContextAction(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 16: {
                String text = ((SelectionMenuState) target).selectedText();
                // An empty selection leaves the clipboard as it is.
                if (!text.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // getSystemService can return null; in that case nothing is copied.
                    if (clipboard != null) {
                        // The clip has no label; only the plain text is stored.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ContextAction kind " + kind);
        }
    }

    @Override
    public void run() {
        invoke();
    }
}
