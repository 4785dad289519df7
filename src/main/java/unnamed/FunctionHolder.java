/*
 * Mutable scroll-tracking state. store and layoutMode are fixed at construction, while the scroll
 * states, callbacks and flags are public fields set afterwards. indexByKey starts empty and
 * restoreEnabled starts true.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What a document's scroll tracking works on (FunctionStateTracker): the scroll memory, the
 * document's scroll state (a column: scrollState; a lazy list: listState and each key's item
 * index), whether saved positions are restored, and what to do when a key's entry is missing
 * (onMissing asks for it to be laid out; anchorHandler opens an anchor link such as "#fn-3").
 */
public class FunctionHolder {
    public final ScrollPositionStore store;
    public final LayoutMode layoutMode;
    public ScrollStateImpl scrollState;
    public LazyListStateImpl listState;
    /**
     * Maps a key to its item index in the lazy list; a key that is absent has no known index.
     */
    public final Map<String, Integer> indexByKey = new HashMap<>();
    public boolean restoreEnabled = true;
    public boolean awaitContent;
    public am1 onMissing;
    public lm1 anchorHandler;

    public FunctionHolder(ScrollPositionStore store, LayoutMode layoutMode) {
        this.store = store;
        this.layoutMode = layoutMode;
    }
}
