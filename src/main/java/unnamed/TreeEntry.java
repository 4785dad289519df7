/*
 * Holds a Salt tree line's depth and text, both fixed at construction.
 */
package unnamed;

/** One line of a Salt tree ("{T" block): its depth (the count of leading '+' or '*') and its text. */
public class TreeEntry {
    public final int level;
    public final String text;

    public TreeEntry(int level, String text) {
        this.level = level;
        this.text = text;
    }
}
