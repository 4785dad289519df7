/*
 * Holds one RowContent set at construction; the class is not final, so subclasses can extend it.
 */
package unnamed;

/** A button's content, laid out in a Row (Compose's Button content lambda). */
public class ButtonContent {
    public final RowContent content;

    public ButtonContent(RowContent content) {
        this.content = content;
    }
}
