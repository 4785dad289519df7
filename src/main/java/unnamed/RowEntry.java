/*
 * Holds one measured attribute row of an entity box; its text, text size and optional key badge
 * are set once in the constructor and kept in final fields.
 */
package unnamed;

/** One measured attribute row of an ER entity box: its text, text size and key badge (null: none). */
public class RowEntry {
    public final String text;
    public final TextSize size;
    public final AttributeLabel attributeLabel;

    public RowEntry(String text, TextSize size, AttributeLabel attributeLabel) {
        this.text = text;
        this.size = size;
        this.attributeLabel = attributeLabel;
    }
}
