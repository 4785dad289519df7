/*
 * Builds a single-entry scene from a back stack list: the last entry is shown and the entries
 * before it are kept as the previous ones.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The display's scene strategy, by kind: 23 one entry per scene (SinglePaneSceneStrategy): the
 * scene of a back stack's entries (NavEntryItems) shows the last one.
 */
@SuppressWarnings("rawtypes")
public final class SharedLambda implements Function1 {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entries) {
        if (kind != 23) {
            throw new IllegalStateException("SharedLambda kind " + kind);
        }
        List list = (List) entries;
        // An empty list fails here because get(-1) throws; [A, B, C] gives a scene keyed by C,
        // with a subList view of [A, B] before it.
        NavEntryItem last = (NavEntryItem) list.get(list.size() - 1);
        return new SingleEntryScene(last.key, last, list.subList(0, list.size() - 1));
    }
}
