/*
 * Render-model list block that fills the inherited list fields from its constructor, adds bullet
 * and delimiter characters, and exposes its key as the MarkdownBlock id.
 */
package unnamed;

import java.util.ArrayList;

/** A render-model list (laid out as a ListBlock): ordered, start, bullet, delimiter, tight and items (bo2). */
public class wn2 extends ListBlock implements MarkdownBlock {
    public final char bullet;
    public final char delimiter;

    public wn2(d94 key, boolean ordered, int start, char bullet, char delimiter, boolean tight, ArrayList items) {
        this.id = key;
        this.ordered = ordered;
        this.start = start;
        this.bullet = bullet;
        this.delimiter = delimiter;
        this.tight = tight;
        this.items = items;
    }

    @Override
    public NodeId getId() {
        // Returns the key given as a d94 at construction, read back through the inherited id field
        // typed NodeId.
        return id;
    }
}
