/*
 * Three modes; SelectionController turns selecting on only for Selection and hides the toolbar
 * only for None.
 */
package unnamed;

/** What a text field's selection shows: nothing, a cursor, or a selected range with handles. */
public enum SelectionMode {
    None, Cursor, Selection
}
