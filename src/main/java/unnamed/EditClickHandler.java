/*
 * An Action that, when run, passes the stored chat item to the stored callback; the index is kept
 * with it, but run does not pass it on.
 */
package unnamed;

/** A row button's click: hands the row's item to the callback (index 1: the edit action). */
public final class EditClickHandler implements Action {
    public final Callback callback;
    public final ChatItem item;
    public final int index;

    public EditClickHandler(Callback callback, ChatItem item, int index) {
        this.callback = callback;
        this.item = item;
        this.index = index;
    }

    @Override
    public void run() {
        callback.invoke(item);
    }
}
