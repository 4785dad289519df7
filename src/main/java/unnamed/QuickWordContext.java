/*
 * Base for the quick-word editor's state. The constructor fixes the selection, falling back to an
 * empty WordSelection, and seeds the text field from the selected word.
 */
package unnamed;

/**
 * The quick-word editor's state under the name some actions read it by: the text
 * {@link #content}, the signed-in {@link #account}, the word being changed {@link #selection}
 * (its item is null for a new one) and {@link #repository}. The view model is {@link QuickWordViewModel}.
 */
public abstract class QuickWordContext extends ViewModelBase {
    public final InputState content;
    public final AccountStore account;
    public final WordSelection selection;
    public final QuickWordRepository repository;

    protected QuickWordContext(QuickWordRepository repository, AccountStore account, WordSelection selection) {
        this.repository = repository;
        this.account = account;
        // A null selection becomes one with no item, so selection is never null and the editor
        // treats the word as new.
        this.selection = selection != null ? selection : new WordSelection(null);
        QuickWord item = this.selection.item;
        // The field starts with the selected word's text, or empty when there is no word.
        this.content = new InputState(item != null ? item.content : "");
    }
}
