/*
 * Immutable holder of the quick word under edit; its one field is fixed at construction.
 */
package unnamed;

/** The quick word a quick-word screen edits ({@link #item}; null: a new one is being made). */
public class WordSelection {
    public final QuickWord item;

    public WordSelection(QuickWord item) {
        this.item = item;
    }
}
