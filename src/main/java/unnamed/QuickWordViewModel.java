package unnamed;

import com.gz91.ai.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The quick-word editor (job 8), opened with QuickWordArgs (the word to change, or none for a new
 * one): {@link #wordState} the text (the same state as content), {@link #editingFlow} true when an
 * existing word is changed. onSave sends {user_id, content[, id]}, onDelete {user_id, id}; the
 * editor closes when either is done (SilentCallback 10 / BoundCallback 23). The user's words are
 * {@link #words} (QuickWordRepository's shared list); loadWords() fetches them.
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
        this.wordState = content;
        this.editingFlow = new StateCell<>(this.selection.item != null);
        this.words = repository.words;
    }

    /** Fetches the user's quick words into {@link #words}. */
    public void loadWords() {
        RequestRunner.run(ViewModels.scopeOf(this),
                WindowInsetsBase.wrap(CharUtils.flowOn(new LambdaFlow(2, new RequestLambda(repository,
                        ApiClient.fields("user_id", userId()), null, 6)), IoDispatcher.INSTANCE)),
                false, true, null, null, new ErrorCallback(32), 148);
    }

    /** Saves the text (a blank text is refused with a toast). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onSave() {
        String text = StringExt.trim(content.current().text).toString();
        if (text.length() == 0) {
            showStyledError(R.string.quick_word_input_hint);
            return;
        }
        LinkedHashMap params = new LinkedHashMap<>(MapUtil.capacityFor(2));
        MapUtil.putAll(params, new KeyValue[] {new KeyValue("user_id", userId()), new KeyValue("content", text)});
        QuickWord item = selection.item;
        if (item != null) {
            params.put("id", String.valueOf(item.id));
        }
        AppActions.launch(Scopes.of(this),
                FlowWrappers.wrap(FlowOps.flowOn(new RequestFlow(2, new SaveQuickWordRequest(repository, params, null, 3)), AppDispatchers.IO)),
                false, true, null, new SilentCallback(10), new ErrorCallback(10), 148);
    }

    /** Deletes the word being changed (nothing selected: an error toast). */
    @SuppressWarnings("rawtypes")
    public void onDelete() {
        QuickWord item = selection.item;
        if (item == null) {
            showStyledError(R.string.delete_quick_word_error);
            return;
        }
        Map params = MapUtil.mapOf(new KeyValue[] {new KeyValue("user_id", userId()), new KeyValue("id", String.valueOf(item.id))});
        AppActions.launch(Scopes.of(this),
                FlowWrappers.wrap(FlowOps.flowOn(new RequestFlow(2, new DeleteQuickWordRequest(repository, params, null, 4)), AppDispatchers.IO)),
                false, true, null, new BoundCallback(23, this), new ErrorCallback(9), 148);
    }

    /** The word was deleted: the editor closes. */
    public void onDeleted() {
        ErrorCallback.showSuccess("删除成功");
        Navigator.back();
    }

    private String userId() {
        return account.userId.current();
    }

    /** The text of resId as an error toast, then the default style back (as the first commit's actions do). */
    private static void showStyledError(int resId) {
        DefaultToastStyle defaultStyle = UiHelper.useAltToastStyle ? new AltToastStyle(11) : new DefaultToastStyle(11);
        Toasts.style = new LayoutToastStyle(R.layout.toast_error, 1);
        Toasts.showRes(resId);
        Toasts.style = defaultStyle;
    }
}
