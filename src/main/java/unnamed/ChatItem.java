/*
 * Base for editable chat-side list rows. A null title is stored as "", so title is never null.
 */
package unnamed;

/** A row of a chat-side list that can be edited (EditButtonLambda): the title it shows. */
public abstract class ChatItem {
    public final String title;

    protected ChatItem(String title) {
        this.title = title != null ? title : "";
    }
}
