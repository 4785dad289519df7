/*
 * None means no handle is being dragged; each other value names the handle being dragged.
 */
package unnamed;

/** Which selection handle of a text field is being dragged (Compose's HandleState). */
public enum HandleState {
    None, SelectionStart, SelectionEnd, Cursor
}
