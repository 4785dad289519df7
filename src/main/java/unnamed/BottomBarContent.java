/*
 * Wraps the Row content that holds a bottom bar's actions; it is set once.
 */
package unnamed;

/** A bottom app bar's content: its actions, laid out in a Row. */
public class BottomBarContent {
    public final RowContent actions;

    public BottomBarContent(RowContent actions) {
        this.actions = actions;
    }
}
