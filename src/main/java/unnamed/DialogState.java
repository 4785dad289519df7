/*
 * Pairs two Boolean state cells that both start false, so neither dialog shows until one is set.
 */
package unnamed;

/** Which of a page's two dialogs shows: the primary and the secondary (each a Boolean state). */
public class DialogState {
    public final StateCell<Boolean> primaryVisible = new StateCell<>(false);
    public final StateCell<Boolean> secondaryVisible = new StateCell<>(false);

    public DialogState() {
    }
}
