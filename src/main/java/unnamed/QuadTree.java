package unnamed;

import java.util.ArrayList;

/**
 * A region quadtree of rectangles: an item goes to the deepest quadrant that holds it whole; a
 * node splits in four once it holds more than CAPACITY items (down to MAX_DEPTH).
 */
public final class QuadTree {
    private static final int CAPACITY = 8;
    private static final int MAX_DEPTH = 8;

    public final Bounds bounds;
    public final int depth;
    public final ArrayList<Bounds> itemBounds = new ArrayList<>();
    public final ArrayList<Object> items = new ArrayList<>();
    public QuadTree[] children;

    public QuadTree(Bounds bounds) {
        this(bounds, 0);
    }

    private QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /** Adds item covering rect. */
    public void insert(Bounds rect, Object item) {
        if (children != null) {
            QuadTree child = childHolding(rect);
            if (child != null) {
                child.insert(rect, item);
                return;
            }
        }
        itemBounds.add(rect);
        items.add(item);
        if (children == null && items.size() > CAPACITY && depth < MAX_DEPTH) {
            split();
        }
    }

    private void split() {
        float halfW = bounds.width() / 2f;
        float halfH = (bounds.bottom() - bounds.top()) / 2f;
        float left = bounds.left();
        float top = bounds.top();
        children = new QuadTree[]{
                new QuadTree(new Bounds(new Point2(left, top), new Size3(halfW, halfH)), depth + 1),
                new QuadTree(new Bounds(new Point2(left + halfW, top), new Size3(halfW, halfH)), depth + 1),
                new QuadTree(new Bounds(new Point2(left, top + halfH), new Size3(halfW, halfH)), depth + 1),
                new QuadTree(new Bounds(new Point2(left + halfW, top + halfH), new Size3(halfW, halfH)), depth + 1)};
        ArrayList<Bounds> keptBounds = new ArrayList<>(itemBounds);
        ArrayList<Object> keptItems = new ArrayList<>(items);
        itemBounds.clear();
        items.clear();
        for (int i = 0; i < keptItems.size(); i++) {
            insert(keptBounds.get(i), keptItems.get(i));
        }
    }

    private QuadTree childHolding(Bounds rect) {
        for (QuadTree child : children) {
            Bounds b = child.bounds;
            if (rect.left() >= b.left() && rect.right() <= b.right() && rect.top() >= b.top() && rect.bottom() <= b.bottom()) {
                return child;
            }
        }
        return null;
    }
}
