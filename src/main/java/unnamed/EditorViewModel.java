/*
 * Holds the editor page's state and its confirm and dismiss logic. open fills it once per request,
 * the text field edits inputState, and confirm or dismiss pops the page only while its request is
 * the top entry of the navigation stack.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The text editor page: a title ({@link #labelFlow}) over one text field ({@link #inputState}),
 * confirmed or dismissed. Whoever opens it says what to edit: edit(label, text, onConfirm) fills
 * it; confirm() hands the trimmed text to onConfirm (when not blank) and closes the page,
 * dismiss() closes it. The page shows on the navigation stack as an EditorRequest (RestScreens
 * fills the page's view model from it).
 */
public class EditorViewModel extends ViewModelBase {
    public final InputState inputState = new InputState();
    /**
     * label and labelFlow are the same object, so a setValue on label is what collectors of
     * labelFlow receive.
     */
    public final StateCell<String> label = new StateCell<>("");
    /** The page's title. */
    public final StateFlow<String> labelFlow = label;
    private Function1<Object, Object> onConfirm;
    /** The request this editor was filled from (null before). */
    public EditorRequest request;

    public EditorViewModel() {
    }

    /** Fills the editor: title, starting text, and what confirming does with the text. */
    @SuppressWarnings("unchecked")
    public void edit(String title, String text, Function1<?, ?> onConfirm) {
        label.setValue(title != null ? title : "");
        // A null title or text becomes empty, and the cursor is placed after the last character.
        inputState.setTextAndPlaceCursorAtEnd(text != null ? text : "");
        this.onConfirm = (Function1<Object, Object>) onConfirm;
    }

    /** Hands the text on (a blank text is refused with a toast) and closes the page. */
    public void confirm() {
        // For "  hi " the text handed on is "hi"; an all-space text trims to empty and takes the
        // error path.
        String text = StringExt.trim(inputState.current().text).toString();
        if (text.isEmpty()) {
            ErrorCallback.showError("内容不能为空");
            // The page stays open and onConfirm is not called, so the user can keep editing.
            return;
        }
        Function1<Object, Object> action = onConfirm;
        if (action != null) {
            action.invoke(text);
        }
        close();
    }

    /** Closes the page without handing anything on. */
    public void dismiss() {
        close();
    }

    /** Fills the editor from request (once per request). */
    public void open(EditorRequest request) {
        // Identity, not equals: calling open again with the same request object keeps whatever the
        // user has typed.
        if (this.request != request) {
            this.request = request;
            edit(request.title, request.text, request.onConfirm);
        }
    }

    private void close() {
        java.util.List<Object> stack = Navigator.stack();
        // Pops only when this page's request is the top entry; if another page was pushed above
        // it, or request is still null, nothing is popped.
        if (!stack.isEmpty() && stack.get(stack.size() - 1) == request) {
            Navigator.back();
        }
    }
}
