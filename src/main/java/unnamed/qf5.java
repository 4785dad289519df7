/*
 * Stores the text, level and id twice: in TocEntry, whose constructor takes the level first, and
 * again in its own short-named final fields.
 */
package unnamed;

/** A heading anchor (a table-of-contents line): its text (a), level (b) and anchor id (c, may be null). */
public class qf5 extends TocEntry {
    public final String a;
    public final int b;
    public final String c;

    public qf5(String text, int level, String id) {
        super(level, text, id);
        this.a = text;
        this.b = level;
        this.c = id;
    }
}
