/*
 * Models one node of the UI tree: its children, its chain of modifier nodes, measured size,
 * placement, drawing, hit testing and semantics. Tree edits and value setters mark the node for
 * remeasure and notify the owner once attached. setModifier matches modifier nodes to elements by
 * position; onNodesChanged then rebuilds the ordered chain, the layout-modifier list, and one
 * LayoutLevel per layout modifier plus one for the content. Positions, drawing and hit testing add
 * up the placed offsets of those levels and of the ancestors. Semantics are built lazily from the
 * chain and cached until the chain changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;

/**
 * A node of the UI tree (Compose's LayoutNode). Composition emits one for each Layout, Box, Text
 * ...: the runtime creates it through {@link LayoutNodeConstructor}, sets its measure policy,
 * modifier, composition locals and key hash through {@link LayoutNodeSetter}, and adds children
 * through {@link LayoutNodeApplier}.
 *
 * <p>The modifier is split into elements; each node element makes a modifier node
 * ({@link InputNodeBase}) kept across recompositions while the element class at that place stays
 * the same (equal elements leave it alone, others update it). The nodes decide measuring (layout
 * modifiers), drawing (draw modifiers, recorded on a {@link RecordingCanvas}), pointer input and
 * semantics (texts, click actions) of this layout node.
 *
 * <p>What a node shows: {@link #shownTexts} (texts its Text/text-field nodes hold),
 * {@link #shownClick} (its click action), {@link #shownChildren}. Sizes and positions after
 * {@link LayoutOwner#measureAndLayout}; draw commands after {@link LayoutOwner#draw}.
 */
public class LayoutTreeNode extends xg2 implements ShownNode, UiNode, NodeCoordinates, pf2, Span {
    /**
     * Ids start at 1 and grow by one per node created; toString shows them.
     */
    private static int nextId = 1;

    public final int id = b = nextId++;
    public final List<LayoutTreeNode> children = new ArrayList<>();
    public LayoutTreeNode parent;
    public LayoutOwner owner;

    /**
     * A new node starts with ERROR_POLICY, so measuring it before composition sets a policy
     * throws.
     */
    public MeasurePolicy measurePolicy = LayoutTreeNode.ERROR_POLICY;
    public UiModifier modifier = ModifierCompanion.INSTANCE;
    public Object compositionLocalMap;
    public int compositeKeyHash;
    public Density density = DrawDefaults.defaultDensity;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Object viewConfiguration;
    /** Interop view (AndroidView), if this node hosts one. */
    public Object interopView;

    /** One modifier node per element of the modifier (null for elements that make none). */
    final List<Object> elements = new ArrayList<>();
    /**
     * Parallel to elements: entry i is the node made for element i, or null.
     */
    final List<InputNodeBase> elementNodes = new ArrayList<>();
    /** The modifier nodes in chain order, delegates right after their delegating node. */
    final List<InputNodeBase> chain = new ArrayList<>();
    /** The chain's ends as Compose's NodeChain has them (head, tail sentinel); kept by onNodesChanged. (app) */
    public final LayoutNodeList nodes = new LayoutNodeList();
    /** The chain nodes that are layout modifiers, outermost first. */
    final List<InputNodeBase> layoutNodes = new ArrayList<>();
    /**
     * Level 0 is the outermost measurable. There is one level per layout modifier plus one for the
     * content, resized in onNodesChanged.
     */
    private LayoutLevel[] levels = new LayoutLevel[] {new LayoutLevel(this, 0)};

    /** Position in the parent's content area, set when placed. */
    public int x;
    public int y;
    public float zIndex;
    public boolean placed;
    public int width;
    public int height;
    /** Draw calls this node made itself in the last draw (children keep their own). */
    public final List<RecordedDraw> drawCommands = new ArrayList<>();

    /**
     * Starts true so a new node gets measured; only onMeasured clears it.
     */
    boolean needsMeasure = true;
    /**
     * Cached semantics, null when stale; getSemantics rebuilds it on demand.
     */
    private SemanticsConfiguration semantics;

    /** Policy of nodes not yet given one: measuring them is an error. */
    public static final MeasurePolicy ERROR_POLICY = (scope, measurables, constraints) -> {
        throw new IllegalStateException("Undefined measure and it is required");
    };

    public LayoutTreeNode() {
    }

    // ---- tree -----------------------------------------------------------------------------

    public List<LayoutTreeNode> getChildren() {
        return children;
    }

    public boolean isAttached() {
        return owner != null;
    }

    public void insertAt(int index, LayoutTreeNode child) {
        // A child can have only one parent, so it must be removed before it is inserted elsewhere.
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent " + child.parent);
        }
        child.parent = this;
        children.add(index, child);
        // The owner is passed on only when this node is attached, and attach carries it through
        // the child's whole subtree.
        if (owner != null) {
            child.attach(owner);
        }
        requestRemeasure();
    }

    public void removeAt(int index, int count) {
        // Removes from the highest index down, so the indexes still to remove stay valid. Example:
        // index 2 with count 3 removes 4, then 3, then 2.
        for (int i = index + count - 1; i >= index; i--) {
            LayoutTreeNode child = children.remove(i);
            if (owner != null) {
                // Detaches only while attached, but the parent link is cleared either way.
                child.detach();
            }
            child.parent = null;
        }
        requestRemeasure();
    }

    /**
     * Moves {@code count} children starting at {@code from} to {@code to} (Compose's
     * MutableList.move: the block lands at {@code to} when moving back, before {@code to} when
     * moving forward).
     */
    public void move(int from, int to, int count) {
        if (from == to || count <= 0) {
            return;
        }
        // Example: with children A B C D E, move(0, 3, 1) gives dest 2 and yields B C A D E, so A
        // lands before D, which was at index 3. move(3, 0, 1) gives dest 0 and yields D A B C E.
        int dest = from > to ? to : to - count;
        // The block is copied first, because clearing the sublist view would otherwise empty it
        // too.
        List<LayoutTreeNode> block = new ArrayList<>(children.subList(from, from + count));
        // Clearing the sublist view removes the block from children itself.
        children.subList(from, from + count).clear();
        children.addAll(dest, block);
        requestRemeasure();
    }

    public void removeAll() {
        removeAt(0, children.size());
    }

    void attach(LayoutOwner newOwner) {
        owner = newOwner;
        if (newOwner != null) {
            // Density comes from the new owner; a null owner leaves the current density alone.
            density = newOwner.density;
        }
        // Modifier nodes are attached before the children are.
        for (InputNodeBase node : chain) {
            node.attach(this);
        }
        for (LayoutTreeNode child : children) {
            child.attach(newOwner);
        }
    }

    void detach() {
        // Detach runs in reverse order: children first, then chain nodes from last to first. Only
        // then is the owner cleared and the node marked unplaced.
        for (LayoutTreeNode child : children) {
            child.detach();
        }
        for (int i = chain.size() - 1; i >= 0; i--) {
            chain.get(i).detach();
        }
        owner = null;
        placed = false;
    }

    /** The coroutine context modifier nodes of this layout node launch in. */
    public CoroutineContext coroutineContext() {
        // Without an owner, falls back to UiDispatch.defaultContext.
        return owner != null ? owner.coroutineContext : UiDispatch.defaultContext();
    }

    // ---- values set by composition ----------------------------------------------------------

    public void setMeasurePolicy(Object policy) {
        MeasurePolicy p = MeasurePolicies.of(policy);
        // The check is by reference, so remeasure is requested only when the converted policy is a
        // different object from the current one.
        if (p != measurePolicy) {
            measurePolicy = p;
            requestRemeasure();
        }
    }

    public void setCompositionLocalMap(Object map) {
        compositionLocalMap = map;
    }

    public void setCompositeKeyHash(int hash) {
        compositeKeyHash = hash;
    }

    public void setDensity(Density d) {
        density = d;
        requestRemeasure();
    }

    public void setLayoutDirection(LayoutDirection d) {
        layoutDirection = d;
        requestRemeasure();
    }

    /** Sets the modifier: keeps, updates, makes or drops modifier nodes to match its elements. */
    public void setModifier(UiModifier newModifier) {
        // A null modifier is treated as the empty modifier.
        UiModifier m = newModifier != null ? newModifier : ModifierCompanion.INSTANCE;
        modifier = m;
        List<Object> newElements = m.elements();
        List<InputNodeBase> newNodes = new ArrayList<>(newElements.size());
        List<InputNodeBase> dropped = new ArrayList<>();
        for (int i = 0; i < newElements.size(); i++) {
            Object element = newElements.get(i);
            InputNodeBase old = i < elementNodes.size() ? elementNodes.get(i) : null;
            Object oldElement = i < elements.size() ? elements.get(i) : null;
            // Nodes are reused by position: the old node at index i is kept when the element there
            // has the same class; otherwise it is dropped and a new one made. Example: going from
            // [padding, background] to [background] drops both old nodes. Index 0 changed class,
            // and index 1 no longer exists.
            if (old != null && oldElement != null && oldElement.getClass() == element.getClass()) {
                // An equal element leaves the node untouched; an unequal element of the same class
                // updates it in place.
                if (!oldElement.equals(element)) {
                    updateNode(element, old);
                }
                newNodes.add(old);
            } else {
                if (old != null) {
                    dropped.add(old);
                }
                // makeNode may return null; the null is stored as a placeholder, and the chain
                // skips it.
                newNodes.add(makeNode(element));
            }
        }
        // Old nodes beyond the new element count are dropped as well.
        for (int i = newElements.size(); i < elementNodes.size(); i++) {
            if (elementNodes.get(i) != null) {
                dropped.add(elementNodes.get(i));
            }
        }
        // Dropped nodes are detached before the lists are replaced and the chain rebuilt.
        for (InputNodeBase node : dropped) {
            node.detach();
        }
        elements.clear();
        elements.addAll(newElements);
        elementNodes.clear();
        elementNodes.addAll(newNodes);
        onNodesChanged();
        // attach is called on every chain node, kept and new alike, so newly made nodes also reach
        // this layout node.
        if (owner != null) {
            for (InputNodeBase node : chain) {
                node.attach(this);
            }
        }
    }

    private static InputNodeBase makeNode(Object element) {
        InputNodeBase node;
        // Elements that hold state provide their own node through getState; any other element is
        // wrapped in a BackwardsCompatNode.
        if (element instanceof StateHolder) {
            node = ((StateHolder) element).getState();
        } else if (element instanceof AbstractStateHolder) {
            node = ((AbstractStateHolder) element).getState();
        } else {
            node = new BackwardsCompatNode(element);
        }
        // Each node made records the element it came from; a null node is returned as is.
        if (node != null) {
            node.element = element;
        }
        return node;
    }

    private void updateNode(Object element, InputNodeBase node) {
        // Checks in the same order as makeNode: state holders set their state on the existing
        // node, and a wrapper takes the new element.
        if (element instanceof StateHolder) {
            ((StateHolder) element).setState(node);
        } else if (element instanceof AbstractStateHolder) {
            ((AbstractStateHolder) element).setState(node);
        } else if (node instanceof BackwardsCompatNode) {
            ((BackwardsCompatNode) node).setElement(element);
        }
        node.element = element;
        // Only nodes that report auto-invalidation trigger a remeasure and a redraw on update.
        if (node.getShouldAutoInvalidate()) {
            requestRemeasure();
            invalidateDraw();
        }
    }

    /** Rebuilds the chain after nodes or delegates changed. */
    void onNodesChanged() {
        // Each node is followed by its delegates, depth first, and null element nodes are skipped.
        chain.clear();
        for (InputNodeBase node : elementNodes) {
            if (node != null) {
                addWithDelegates(node);
            }
        }
        InputNodeBase previous = null;
        // Each node is linked to its predecessor with null after it. The predecessor is then
        // relinked, keeping its own parent field and taking this node as the second argument, so
        // the last node keeps null.
        for (InputNodeBase node : chain) {
            node.link(previous, null);
            if (previous != null) {
                previous.link(previous.parent, node);
            }
            previous = node;
        }
        nodes.update(chain);
        int aggregate = 0;
        // Walking from the end, each node's aggregate is the OR of its own kindSet with those of
        // all nodes after it. Example: kindSets 1, 4 and 2 give aggregates 7, 6 and 2.
        for (int i = chain.size() - 1; i >= 0; i--) {
            InputNodeBase node = chain.get(i);
            aggregate |= node.kindSet;
            node.setAggregate(aggregate);
        }
        layoutNodes.clear();
        for (InputNodeBase node : chain) {
            if (isLayoutNode(node)) {
                layoutNodes.add(node);
            }
        }
        // There is always one more level than there are layout nodes. Existing LayoutLevel objects
        // keep their index, new indexes get new levels, and surplus old ones are discarded.
        // Example: two layout modifiers give levels 0, 1 and 2.
        LayoutLevel[] newLevels = new LayoutLevel[layoutNodes.size() + 1];
        for (int i = 0; i < newLevels.length; i++) {
            newLevels[i] = i < levels.length ? levels[i] : new LayoutLevel(this, i);
        }
        levels = newLevels;
        // Clearing the cache makes getSemantics rebuild from the new chain.
        semantics = null;
        requestRemeasure();
    }

    private void addWithDelegates(InputNodeBase node) {
        chain.add(node);
        // Delegates are added recursively, so a delegate's own delegates follow it directly.
        if (node instanceof cv0) {
            for (InputNodeBase d : ((cv0) node).getDelegates()) {
                addWithDelegates(d);
            }
        }
    }

    static boolean isLayoutNode(InputNodeBase node) {
        // A wrapped element counts as a layout node when its wrapper reports isLayout.
        return node instanceof LayoutModifier
                || (node instanceof BackwardsCompatNode && ((BackwardsCompatNode) node).isLayout());
    }

    /** The modifier nodes in chain order (delegates included). */
    public List<InputNodeBase> getNodes() {
        // A read-only view of the live chain: it reflects later rebuilds, because onNodesChanged
        // clears and refills this same list.
        return Collections.unmodifiableList(chain);
    }

    /** The first modifier node of the given class, or null. */
    public <T> T findNode(Class<T> type) {
        // Returns the first match in chain order, delegates included.
        for (InputNodeBase node : chain) {
            if (type.isInstance(node)) {
                return type.cast(node);
            }
        }
        return null;
    }

    // ---- measuring and placing ---------------------------------------------------------------

    /** The outermost measurable of this node (what the parent's policy measures). */
    public LayoutLevel getOuter() {
        return levels[0];
    }

    LayoutLevel level(int index) {
        return levels[index];
    }

    int levelCount() {
        return levels.length;
    }

    /** The measure scope layout modifiers and the policy of this node measure in. */
    public NodeMeasureScope measureScope() {
        // A new scope is made on each call from the current density and layout direction.
        return new NodeMeasureScope(density, layoutDirection);
    }

    /** The children's outer measurables, as the measure policy gets them. */
    public List<LayoutLevel> childMeasurables() {
        List<LayoutLevel> list = new ArrayList<>(children.size());
        for (LayoutTreeNode child : children) {
            list.add(child.getOuter());
        }
        return list;
    }

    /** Measures this node (its modifiers, then its policy) under {@code constraints}. */
    public LayoutPlaceable measure(long constraints) {
        return getOuter().measure(constraints);
    }

    /** Measures and places this node as the root of a tree of the given size. */
    public void measureAndPlaceRoot(int rootWidth, int rootHeight) {
        LayoutLevel outer = getOuter();
        // The root may be any size from 0 up to the given size on each axis. It is then placed at
        // the origin with z-index 0.
        outer.measure(Constraints.create(0, rootWidth, 0, rootHeight));
        outer.placeAt(0, 0, 0f, null);
    }

    void onMeasured(int w, int h) {
        width = w;
        height = h;
        // Width and height are stored before any node is told, and this is the only place
        // needsMeasure is cleared.
        needsMeasure = false;
        // Nodes that hear the measured size (onRemeasured, e.g. FrameTimeHolder = onSizeChanged).
        for (InputNodeBase n : getNodes()) {
            // FrameClock nodes receive the size, packed into a long, through setTime.
            if (n instanceof FrameClock) {
                ((FrameClock) n).setTime(IntSizes.pack(w, h));
            }
        }
    }

    void onPlaced(int px, int py, float z) {
        x = px;
        y = py;
        zIndex = z;
        // placed stays true until detach clears it.
        placed = true;
    }

    /**
     * Always marks the node, even when detached; the owner is notified only while attached.
     */
    public void requestRemeasure() {
        needsMeasure = true;
        if (owner != null) {
            owner.onRequestMeasure(this);
        }
    }

    public void invalidateDraw() {
        if (owner != null) {
            owner.onInvalidateDraw(this);
        }
    }

    public void invalidateSemantics() {
        semantics = null;
    }

    /** Offset of level {@code index}'s area from this node's top left, packed IntOffset. */
    long levelOffset(int index) {
        // Sums the placed offsets of levels 1 up to index; level 0 is not included, and an index
        // past the last level is capped. Example: levels 1 and 2 placed at (4, 0) and (2, 3) give
        // (6, 3) for index 2.
        int ox = 0, oy = 0;
        for (int i = 1; i <= index && i < levels.length; i++) {
            ox += levels[i].placedX;
            oy += levels[i].placedY;
        }
        return IntOffsets.pack(ox, oy);
    }

    /** The level whose area chain node {@code chainIndex} works in: the next layout node inward, or the content. */
    int levelOfChainIndex(int chainIndex) {
        // Counts the layout nodes strictly before chainIndex. Example: in the chain [layout A,
        // draw B, layout C, draw D], B works in level 1 and D in level 2.
        int count = 0;
        for (int i = 0; i < chainIndex; i++) {
            if (isLayoutNode(chain.get(i))) {
                count++;
            }
        }
        return count;
    }

    // ---- coordinates (the node is its own LayoutCoordinates) -------------------------------

    @Override
    public LayoutTreeNode getParent() {
        return parent;
    }

    /** Packed IntSize of the measured node. */
    @Override
    public long getSize() {
        return IntSizes.pack(width, height);
    }

    /** Whether the node is attached to an owner (LayoutCoordinates.isAttached). */
    @Override
    public boolean i() {
        return isAttached();
    }

    /** The bounds of child (a node of this tree) in this node's coordinates, clipped to this node when clip is set. */
    @Override
    public BoundsRect boundingBoxIn(NodeCoordinates child, boolean clip) {
        LayoutTreeNode node = (LayoutTreeNode) child;
        long mine = positionInRoot();
        // Both boxes are measured from the root and subtracted, so child need not be a direct
        // descendant; anything but a LayoutTreeNode fails the cast.
        BoundsRect box = node.boundsInRoot().translate(-IntOffsets.x(mine), -IntOffsets.y(mine));
        // Clipping intersects the box with this node's own rectangle, from (0, 0) to (width,
        // height).
        return clip ? box.intersect(new BoundsRect(0f, 0f, width, height)) : box;
    }

    /** A packed local position in the root's (the window's) coordinates. */
    @Override
    public long localToWindow(long position) {
        long p = positionInRoot();
        return OffsetValues.pack(OffsetValues.x(position) + IntOffsets.x(p), OffsetValues.y(position) + IntOffsets.y(p));
    }

    /** Where the point relativeToSource of source (a node of this tree) lies in this node (localPositionOf; packed Offsets). */
    @Override
    public long overlap(Span source, long relativeToSource, boolean includeMotionFrameOfReference) {
        // An ArraySpan is unwrapped to its coordinates first, and what results must be a
        // LayoutTreeNode.
        Span from = source instanceof ArraySpan ? ((ArraySpan) source).coordinates : source;
        long sourcePos = ((LayoutTreeNode) from).positionInRoot();
        long mine = positionInRoot();
        // Example: point (5, 5) in a source at root (10, 20), read in a node at root (4, 4), gives
        // (11, 21).
        return OffsetValues.pack(OffsetValues.x(relativeToSource) + IntOffsets.x(sourcePos) - IntOffsets.x(mine),
                OffsetValues.y(relativeToSource) + IntOffsets.y(sourcePos) - IntOffsets.y(mine));
    }

    /** Top left of this node in the root's coordinates, packed IntOffset. */
    public long positionInRoot() {
        // Adds each node's own position and, for each ancestor, the offset of its innermost level,
        // where its children sit, up to the root. Example: a child at (3, 4) in a root at (10, 0)
        // whose inner level is offset (2, 2) lies at (15, 6).
        int px = 0, py = 0;
        LayoutTreeNode n = this;
        while (n != null) {
            px += n.x;
            py += n.y;
            LayoutTreeNode p = n.parent;
            if (p != null) {
                long inner = p.levelOffset(p.levels.length - 1);
                px += IntOffsets.x(inner);
                py += IntOffsets.y(inner);
            }
            n = p;
        }
        return IntOffsets.pack(px, py);
    }

    /** Bounds in the root's coordinates. */
    public BoundsRect boundsInRoot() {
        long p = positionInRoot();
        // Right and bottom are the position plus the measured width and height.
        return new BoundsRect(IntOffsets.x(p), IntOffsets.y(p), IntOffsets.x(p) + width, IntOffsets.y(p) + height);
    }

    // ---- drawing ------------------------------------------------------------------------------

    /** Draws this node and its children on {@code canvas}, whose origin is this node's top left. */
    public void draw(NativeCanvas canvas) {
        List<RecordedDraw> previous = null;
        // Only a RecordingCanvas captures commands. This node's list is cleared and made the sink,
        // and the previous sink is restored in finally, so a parent's recording continues after a
        // child draws.
        if (canvas instanceof RecordingCanvas) {
            drawCommands.clear();
            previous = ((RecordingCanvas) canvas).setSink(drawCommands);
        }
        try {
            drawFrom(0, canvas);
        } finally {
            if (canvas instanceof RecordingCanvas) {
                ((RecordingCanvas) canvas).setSink(previous);
            }
        }
    }

    /** Draws chain nodes from {@code start} on, then the children. */
    void drawFrom(int start, NativeCanvas canvas) {
        // Only the first draw node at or after start is drawn here, and the method returns after
        // it; its NodeDrawScope gets chain index i. Children are drawn directly only when no draw
        // node remains from start.
        for (int i = start; i < chain.size(); i++) {
            InputNodeBase node = chain.get(i);
            if (node instanceof DrawModifier || (node instanceof BackwardsCompatNode && ((BackwardsCompatNode) node).isDraw())) {
                int level = levelOfChainIndex(i);
                long offset = levelOffset(level);
                // The canvas is moved to the draw node's level area, and the scope gets that
                // level's size.
                LayoutLevel l = levels[Math.min(level, levels.length - 1)];
                // Saving here and restoring in finally keeps the translation from outliving this
                // node's drawing, even if drawing throws.
                canvas.save();
                canvas.translate(IntOffsets.x(offset), IntOffsets.y(offset));
                try {
                    NodeDrawScope scope = new NodeDrawScope(this, i, canvas, SizeValues.pack(l.width, l.height), offset);
                    if (node instanceof DrawModifier) {
                        ((DrawModifier) node).draw(scope);
                    } else {
                        ((BackwardsCompatNode) node).draw(scope);
                    }
                } finally {
                    canvas.restore();
                }
                return;
            }
        }
        drawChildren(canvas);
    }

    void drawChildren(NativeCanvas canvas) {
        // Children are drawn in the content area in ascending zIndex. List.sort is stable, so
        // equal zIndex keeps child order, and unplaced children are skipped.
        long inner = levelOffset(levels.length - 1);
        List<LayoutTreeNode> order = new ArrayList<>(children);
        order.sort((a, b) -> Float.compare(a.zIndex, b.zIndex));
        for (LayoutTreeNode child : order) {
            if (!child.placed) {
                continue;
            }
            canvas.save();
            canvas.translate(IntOffsets.x(inner) + child.x, IntOffsets.y(inner) + child.y);
            try {
                child.draw(canvas);
            } finally {
                canvas.restore();
            }
        }
    }

    // ---- pointer input -------------------------------------------------------------------------

    /**
     * Adds the pointer-input nodes under {@code position} (packed Offset, this node's coordinates)
     * to {@code hits}, outer nodes first, then those of the topmost child under it.
     */
    public void hitTest(long position, List<PointerHit> hits) {
        float px = OffsetValues.x(position), py = OffsetValues.y(position);
        // An unplaced node is skipped unless it is the root, which has no parent.
        if (!placed && parent != null) {
            return;
        }
        // Right and bottom edges are exclusive, so a point at x equal to width misses.
        if (px < 0 || py < 0 || px >= width || py >= height) {
            return;
        }
        // Every pointer-input node of this node is added in chain order with its level's offset
        // and size. Only the node's own bounds are tested against the point, not each level's
        // area.
        for (int i = 0; i < chain.size(); i++) {
            InputNodeBase node = chain.get(i);
            if (node instanceof PointerInputNode) {
                int level = levelOfChainIndex(i);
                LayoutLevel l = levels[Math.min(level, levels.length - 1)];
                hits.add(new PointerHit(this, (PointerInputNode) node, levelOffset(level), l.width, l.height));
            }
        }
        long inner = levelOffset(levels.length - 1);
        // Later children are drawn on top: test them first; only the topmost hit child counts.
        for (int i = children.size() - 1; i >= 0; i--) {
            LayoutTreeNode child = children.get(i);
            if (!child.placed) {
                continue;
            }
            // The point is moved into the child's coordinates by removing the content-area offset
            // and the child's position.
            long local = OffsetValues.pack(px - IntOffsets.x(inner) - child.x, py - IntOffsets.y(inner) - child.y);
            int before = hits.size();
            child.hitTest(local, hits);
            // A child counts as hit when it added anything, and testing stops at the first such
            // child, going from last to first.
            if (hits.size() > before) {
                break;
            }
        }
    }

    // ---- semantics and what the node shows -------------------------------------------------------

    /** The semantics of this node's own modifier nodes. */
    public SemanticsConfiguration getSemantics() {
        // Built once from the chain in order, then cached. Any node that asks to merge descendants
        // sets the merge flag for the whole configuration.
        SemanticsConfiguration s = semantics;
        if (s == null) {
            s = new SemanticsConfiguration();
            for (InputNodeBase node : chain) {
                if (node instanceof SemanticsNodeModifier) {
                    SemanticsNodeModifier sn = (SemanticsNodeModifier) node;
                    if (sn.getShouldMergeDescendantSemantics()) {
                        s.isMergingSemanticsOfDescendants = true;
                    }
                    sn.applySemantics(s);
                } else if (node instanceof BackwardsCompatNode) {
                    ((BackwardsCompatNode) node).applySemantics(s);
                }
            }
            semantics = s;
        }
        return s;
    }

    @Override
    public List<?> shownChildren() {
        return children;
    }

    @Override
    public List<String> shownTexts() {
        // A LinkedHashSet drops repeated texts and keeps first-seen order: node texts, then
        // editable text, then text semantics. Null and empty strings are skipped.
        Set<String> out = new LinkedHashSet<>();
        for (InputNodeBase node : chain) {
            if (node instanceof TextSource) {
                String t = ((TextSource) node).shownText();
                if (t != null && !t.isEmpty()) {
                    out.add(t);
                }
            }
        }
        SemanticsConfiguration s = getSemantics();
        for (Object t : s.getList(SemanticsKeys.EDITABLE_TEXT)) {
            if (t != null && !t.toString().isEmpty()) {
                out.add(t.toString());
            }
        }
        for (Object t : s.getList(SemanticsKeys.TEXT)) {
            if (t != null && !t.toString().isEmpty()) {
                out.add(t.toString());
            }
        }
        return new ArrayList<>(out);
    }

    /**
     * Descriptions of icons and images of this node (contentDescription); the address of the web
     * page it shows; the image it shows ("image:" and its model, the test tag AppWidgets.asyncImage gives).
     */
    public List<String> shownDescriptions() {
        List<String> out = new ArrayList<>();
        // Null descriptions are skipped, but empty ones are kept, unlike in shownTexts.
        for (Object t : getSemantics().getList(SemanticsKeys.CONTENT_DESCRIPTION)) {
            if (t != null) {
                out.add(t.toString());
            }
        }
        // An interop WebView adds its current URL when it has one.
        if (interopView instanceof android.webkit.WebView && ((android.webkit.WebView) interopView).getUrl() != null) {
            out.add(((android.webkit.WebView) interopView).getUrl());
        }
        Object tag = getSemantics().get(SemanticsKeys.TEST_TAG);
        // Only a String test tag starting with image: is added, and it is added whole.
        if (tag instanceof String && ((String) tag).startsWith("image:")) {
            out.add((String) tag);
        }
        return out;
    }

    @Override
    public Object shownClick() {
        SemanticsConfiguration s = getSemantics();
        // A disabled node reports no click even when it has an action.
        if (s.contains(SemanticsKeys.DISABLED)) {
            return null;
        }
        // Preference order: the OnClick semantics action, then the first ClickSource that returns
        // a click, then a synthetic tap when a pointer-input node exists and the node is attached.
        Object action = s.get(SemanticsKeys.ON_CLICK);
        if (action instanceof SemanticsAction && ((SemanticsAction) action).action != null) {
            return ((SemanticsAction) action).action;
        }
        for (InputNodeBase node : chain) {
            if (node instanceof ClickSource) {
                Object click = ((ClickSource) node).shownClick();
                if (click != null) {
                    return click;
                }
            }
        }
        for (InputNodeBase node : chain) {
            if (node instanceof PointerInputNode && owner != null) {
                return new SyntheticTap(this);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Size and position appear only once the node is placed, and texts only when there are
        // any.
        StringBuilder sb = new StringBuilder("LayoutNode#").append(id);
        if (placed) {
            sb.append(" ").append(width).append('x').append(height).append(" @").append(x).append(',').append(y);
        }
        List<String> texts = shownTexts();
        if (!texts.isEmpty()) {
            sb.append(" ").append(texts);
        }
        return sb.toString();
    }

    /** Taps the middle of a node through pointer input (for nodes whose click is a gesture detector). */
    static final class SyntheticTap implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        final LayoutTreeNode target;

        SyntheticTap(LayoutTreeNode target) {
            this.target = target;
        }

        @Override
        public kotlin.Unit invoke() {
            // Does nothing once the node is detached. Otherwise it taps the node's centre in root
            // coordinates: a 40 by 20 node at (100, 50) is tapped at (120, 60).
            if (target.owner != null) {
                long p = target.positionInRoot();
                target.owner.tap(IntOffsets.x(p) + target.width / 2f, IntOffsets.y(p) + target.height / 2f);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    // ---- xg2 (grab2): the layout node as a node coordinator reads it ----

    /** Whether the node is attached to an owner. */
    @Override
    public boolean I() {
        return isAttached();
    }

    /** Whether the node has been placed. */
    @Override
    public boolean H() {
        return placed;
    }

    /** The semantics configuration (s4b). */
    @Override
    public lm4 x() {
        return getSemantics();
    }
}
