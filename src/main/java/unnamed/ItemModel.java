/*
 * One method: the single string a picker row shows for an entry.
 */
package unnamed;

/** An entry of a picker list as its row shows it: the text the row displays. {@link QuickWord} implements it. */
public interface ItemModel {
    String itemText();
}
