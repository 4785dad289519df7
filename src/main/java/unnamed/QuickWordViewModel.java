/*
 * Editor view model built on QuickWordContext. It exposes the text field, whether an existing word
 * is being edited, and the repository's shared word list. loadWords runs a request flow on the IO
 * dispatcher in the view model's scope. onDeleted shows a message and pops the navigation stack.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The quick-word editor (job 8), opened with QuickWordArgs (the word to change, or none for a new
 * one): {@link #wordState} the text (the same state as content), {@link #editingFlow} true when an
 * existing word is changed. Its save (ViewActionTask 14) sends {user_id, content[, id]}, its
 * delete (ViewActionTask 15) {user_id, id}; the editor closes when either is done (SilentCallback
 * 10 / BoundCallback 23). The user's words are {@link #words} (QuickWordRepository's shared
 * list); loadWords() fetches them.
 */
public class QuickWordViewModel extends QuickWordContext {
    /** The text field (the same state as content). */
    public final InputState wordState;
    /** True when an existing quick word is being changed. */
    public final StateFlow<Boolean> editingFlow;
    /** The user's quick words (a List of QuickWord). */
    public final StateCell<java.util.List<QuickWord>> words;

    public QuickWordViewModel(QuickWordRepository repository, AccountStore account, WordSelection selection) {
        super(repository, account, selection);
        // This is the same object as content, not a copy, so edits through either name reach the
        // same state.
        this.wordState = content;
        // Set once from whether the selection holds an item; nothing in this class changes it
        // later.
        this.editingFlow = new StateCell<>(this.selection.item != null);
        // The repository's own cell, so saves and deletes done through the repository show up here
        // without a reload.
        this.words = repository.words;
    }

    /** Fetches the user's quick words into {@link #words}. */
    public void loadWords() {
        // Wraps a RequestRunner-driven LambdaFlow of a kind-6 RequestLambda for the repository and
        // {user_id}, moved to IoDispatcher and run in the view model's scope with ErrorCallback
        // 32; the user id is read once, when loadWords is called.
        RequestRunner.run(ViewModels.scopeOf(this),
                WindowInsetsBase.wrap(CharUtils.flowOn(new LambdaFlow(2, new RequestLambda(repository,
                        ApiClient.fields("user_id", userId()), null, 6)), IoDispatcher.INSTANCE)),
                false, true, null, null, new ErrorCallback(32), 148);
    }

    /** The word was deleted: the editor closes. */
    public void onDeleted() {
        ErrorCallback.showSuccess("删除成功");
        Navigator.back();
    }

    private String userId() {
        return account.userId.current();
    }
}
