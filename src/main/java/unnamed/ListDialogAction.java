/*
 * Fills a lazy list scope with one row per word. f builds a tap handler that routes each word
 * according to editMode and hands it, together with the words, to ComposableItemRenderer. invoke
 * forwards to f, so both entry points do the same work.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * The quick-word sheet's list content (kind 3; a LazyColumn content, LazyListScope -> Unit): one
 * {@link ComposableItemRenderer} row per word. A tap on a word hands it to {@code onItemClick}
 * (the word is used); while {@code editMode} is true it goes to {@code onEdit} instead (the word's
 * editor opens).
 */
public final class ListDialogAction implements lm1, Disposable {
    public final List items;
    public final Disposable onItemClick;
    public final Disposable onEdit;
    public final MutableValue editMode;
    public final int kind;

    public ListDialogAction(List items, Disposable onItemClick, Disposable onEdit, MutableValue editMode, int kind) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.onEdit = onEdit;
        this.editMode = editMode;
        this.kind = kind;
    }

    @Override
    public Object f(Object scope) {
        lm1 onTap = new lm1() {
            @Override
            public Object f(Object item) {
                // editMode is read at tap time, not when the rows are built, so flipping it takes
                // effect on the next tap without rebuilding the list; a null value counts as
                // false.
                if (Boolean.TRUE.equals(editMode.getValue())) {
                    onEdit.invoke(item);
                } else {
                    onItemClick.invoke(item);
                }
                return Unit.INSTANCE;
            }
        };
        ((UiLazy.Scope) scope).items(items.size(), null, null,
                ComposableLambdas.composableLambdaInstance(0x5c110030, true, new ComposableItemRenderer(items, onTap, items)));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope) {
        return f(scope);
    }
}
