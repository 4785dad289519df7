/*
 * Carries what to edit and what to do on confirm from the caller to the editor page; open wraps
 * the arguments in a new request and pushes it onto the navigation stack.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The text editor page on the navigation stack: what to edit (title, starting text) and what
 * confirming does with the text (onConfirm). open(...) shows it; its EditorViewModel is filled
 * from it.
 */
public final class EditorRequest {
    public final String title;
    public final String text;
    public final Function1<?, ?> onConfirm;

    public EditorRequest(String title, String text, Function1<?, ?> onConfirm) {
        this.title = title;
        this.text = text;
        this.onConfirm = onConfirm;
    }

    public static void open(String title, String text, Function1<?, ?> onConfirm) {
        // A fresh instance on each call, so EditorViewModel.open, which compares requests by
        // identity, refills the editor even when the arguments repeat.
        Navigator.open(new EditorRequest(title, text, onConfirm));
    }
}
