/*
 * Wraps one emoji's metadata table and hands back that same table.
 */
package unnamed;

/** One emoji of the metadata (emoji2's TypefaceEmojiRasterizer): getTable() = its metadata item. */
public class EmojiGlyph {
    private final FlatTable table;

    public EmojiGlyph(FlatTable table) {
        this.table = table;
    }

    public FlatTable getTable() {
        return table;
    }
}
