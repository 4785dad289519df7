/*
 * Immutable result value that pairs the item and label lists of a laid-out block with its float
 * width and height. The lists are stored as given, without copying.
 */
package unnamed;

import java.util.List;

/** What WorkerTask kind 24 answers for a laid-out block: items, labels, width and height. */
public final class LaidOutBlock {
    public final List items;
    public final List labels;
    public final float width;
    public final float height;

    public LaidOutBlock(List items, List labels, float width, float height) {
        this.items = items;
        this.labels = labels;
        this.width = width;
        this.height = height;
    }
}
