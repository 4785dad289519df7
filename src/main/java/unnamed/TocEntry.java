/*
 * An immutable value for one contents line; it defines no equals or hashCode, so instances compare
 * by identity.
 */
package unnamed;

/** One line of a table of contents: heading level, title and the heading's anchor (may be null). */
public class TocEntry {
    public final int level;
    public final String title;
    public final String anchor;

    public TocEntry(int level, String title, String anchor) {
        this.level = level;
        this.title = title;
        this.anchor = anchor;
    }
}
