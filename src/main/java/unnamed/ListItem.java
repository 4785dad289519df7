/*
 * Holds a list item's parse state. ListItemParser.start fills contentIndent, number, marker and
 * task, while blankEnded is set outside that method.
 */
package unnamed;

/** A list item. contentIndent is the column its content starts at; blankEnded is set when
 * content resumed after a blank line (which makes the list loose). marker is the bullet or number
 * marker; number the item number of an ordered list; task is null for a plain item, else whether
 * its [ ] / [x] box is checked (the box is taken out of the item's text). */
public class ListItem extends ItemBlock implements ParentBlock {
    public int contentIndent;
    public boolean blankEnded;
    public ListMarker marker;
    public int number;
    public Boolean task;

    public ListItem() {
    }
}
