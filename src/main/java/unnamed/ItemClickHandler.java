/*
 * Turns a row tap into one call of the stored callback with the row's item. invoke takes the list
 * form when list is non-null and the fixed value form otherwise.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * A list row's click: calls {@link #callback} with the row's item. Built from a callback and the
 * chosen value (a choice list's option), or from a callback, a list and an index (the item is
 * list[index], read at click time).
 */
public final class ItemClickHandler implements Provider {
    public final Object callback;
    public final Object value;
    public final List list;
    public final int index;
    public final int kind;

    /** callback(value) on click; kind is the pool index the first commit gives this click (1). */
    public ItemClickHandler(Function1 callback, ListStyle value, int kind) {
        this.callback = callback;
        this.value = value;
        this.list = null;
        this.index = -1;
        this.kind = kind;
    }

    /** callback(list[index]) on click. */
    public ItemClickHandler(Callback callback, List list, int index) {
        this.callback = callback;
        this.value = null;
        this.list = list;
        this.index = index;
        // The list form always has kind 0.
        this.kind = 0;
    }

    @Override
    public Object invoke() {
        // In the list form the item is read only now, so later changes to the list are seen; an
        // index out of range throws here.
        FnCalls.call(callback, list != null ? list.get(index) : value);
        return kotlin.Unit.INSTANCE;
    }
}
