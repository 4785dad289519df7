package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * A modifier node (Compose's {@code Modifier.Node}): the live object a node element makes for one
 * layout node. Every node class extends this one, through whichever name its file uses
 * (ModifierNode, i53, NodeBase, LayoutNode are subclasses of it that add nothing).
 *
 * <p>The nodes of a layout node form a chain from the outermost element ({@link #parent} null) to
 * the innermost ({@link #child} null). A {@link DelegatingModifierNode} may hold further nodes
 * that share its place in the chain. Several fields have a short name used by some files next to
 * the descriptive one; both are kept equal: {@code a} = {@link #node}, {@code c} =
 * {@link #kindSet}, {@code d} = {@link #aggregateChildKindSet}, {@code e} = {@link #parent},
 * {@code f} = {@link #child}, {@code n} = {@link #isAttached}.
 */
public abstract class InputNodeBase implements DelegatableNode, NodeElement, z71 {
    /** The node that stands in the chain for this one: itself, or the node that delegates to it. */
    public InputNodeBase node = this;
    public InputNodeBase a = this;
    /** The {@link NodeKinds} bits of this node. */
    public int kindSet;
    public int c;
    /** The kind bits of this node and every node after it in the chain. */
    public int aggregateChildKindSet;
    public int d;
    public InputNodeBase parent;
    public InputNodeBase e;
    public InputNodeBase child;
    public InputNodeBase f;
    public boolean isAttached;
    public boolean n;
    /** True while attached (name some node classes use). */
    public boolean cached;
    /** The layout node this node belongs to, set on attach. */
    public LayoutTreeNode layoutNode;
    /** The element that made or last updated this node. */
    public Object element;
    /** The layer of this layout modifier node ({@link NodeLayer#of}; null until first asked). */
    NodeLayer layer;
    private CoroutineScope scope;

    public InputNodeBase() {
        kindSet = NodeKinds.kindsOf(this);
        c = kindSet;
    }

    /** Called after the node joins an attached layout node (by default runs {@link #onAttached}). */
    public void onAttach() {
        onAttached();
    }

    /** Called before the node leaves its layout node (by default runs {@link #onDetached}). */
    public void onDetach() {
        onDetached();
    }

    /** Another name of {@link #onAttach} that some node classes override. */
    public void onAttached() {
    }

    /** Another name of {@link #onDetach} that some node classes override (by default runs {@link #resetFlag}). */
    public void onDetached() {
        resetFlag();
    }

    /**
     * Another name of {@link #onDetach} that some node classes override: clears what the node
     * remembered from earlier passes (the anchors node's lookahead flag). (s4c)
     */
    public void resetFlag() {
    }

    /** Called when the node is reused for other content. */
    public void onReset() {
    }

    /** Whether an update of the element re-runs the node's layout and drawing (shouldAutoInvalidate). */
    public boolean getShouldAutoInvalidate() {
        return isInteractive();
    }

    /** Same as {@link #getShouldAutoInvalidate} (name some node classes override). */
    public boolean isInteractive() {
        return isEnabled();
    }

    /** Same as {@link #getShouldAutoInvalidate} (another name some node classes override). */
    public boolean isEnabled() {
        return true;
    }

    /** Whether the node's drawing may be reused until it is invalidated. */
    public boolean isCached() {
        return true;
    }

    public final boolean isAttached() {
        return isAttached;
    }

    @Override
    public final InputNodeBase getNode() {
        return node;
    }

    /** A scope living while the node is attached; its jobs are cancelled on detach. */
    public final CoroutineScope getCoroutineScope() {
        CoroutineScope s = scope;
        if (s == null) {
            CoroutineContext context = layoutNode != null ? layoutNode.coroutineContext() : UiDispatch.defaultContext();
            Job job = JobKt.Job(context.get(Job.Key));
            s = CoroutineScopeKt.CoroutineScope(context.plus(job));
            scope = s;
        }
        return s;
    }

    /** Sets the chain links, keeping the short-named copies equal. */
    final void link(InputNodeBase parentNode, InputNodeBase childNode) {
        parent = parentNode;
        e = parentNode;
        child = childNode;
        f = childNode;
    }

    final void setAggregate(int bits) {
        aggregateChildKindSet = bits;
        d = bits;
    }

    final void setNodeRef(InputNodeBase owner) {
        node = owner;
        a = owner;
    }

    /** Attaches the node (and its delegates) to {@code host}, then runs {@link #onAttach}. */
    void attach(LayoutTreeNode host) {
        if (isAttached) {
            return;
        }
        layoutNode = host;
        isAttached = true;
        n = true;
        cached = true;
        onAttach();
    }

    /** Runs {@link #onDetach}, cancels the node's scope and detaches it. */
    void detach() {
        if (!isAttached) {
            return;
        }
        onDetach();
        isAttached = false;
        n = false;
        cached = false;
        CoroutineScope s = scope;
        scope = null;
        if (s != null) {
            CoroutineScopeKt.cancel(s, null);
        }
    }

    /** Asks the layout node to measure again. */
    public final void invalidateMeasurement() {
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }

    /** Asks the layout node to draw again. */
    public final void invalidateDraw() {
        if (layoutNode != null) {
            layoutNode.invalidateDraw();
        }
    }

    /** Asks the layout node to rebuild its semantics. */
    public final void invalidateSemantics() {
        if (layoutNode != null) {
            layoutNode.invalidateSemantics();
        }
    }
}
