/*
 * Runs composable code against a tree of slot groups, matching groups on later passes so
 * remembered values and changed() inputs persist, and hands each node's child list to an Applier.
 * Entry points open a pass with beginPass, push a frame, call the content or a restart block, and
 * finish in endPass, which unwinds frames, sends forget and remember notifications and side
 * effects, then calls applier.onEndChanges. Inside a pass, start and end calls map onto open and
 * close over a frame stack holding the child and slot cursors. Invalidated restart scopes are
 * re-run on the main looper, outermost first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The composer: runs composable code and keeps what it remembers between passes.
 *
 * <p>The slot table is a tree of {@link SlotGroup}s. A group is found again on the next pass by its
 * key (and data key) at its position among its parent's children, so remembered values and
 * changed() comparisons persist; a group not visited again is removed with everything in it.
 * Restart groups get a {@link RestartScope}; a state read while the scope is current invalidates it
 * when written, and the invalid scopes are recomposed on the main looper (see {@link Recomposer}).
 * Nodes are made by the factories the code passes to createNode and put into their parent node
 * through the {@link Applier} at the end of each node group.
 *
 * <p>The other names of the composer (UiComposer, GroupComposer, nn1, SlotComposer, ...) are its
 * supertypes; every member of theirs is implemented here.
 */
public class Composer extends nn1 implements androidx.compose.runtime.Composer, SlotComposer, ComposeContext,
        CompositionRecorder, CompositionWriter, ComposerScope {

    /**
     * Group kinds; open matches an old group only when the kind is equal too, so a replace group
     * and a restart group with the same key never match each other.
     */
    static final int KIND_ROOT = 0;
    static final int KIND_REPLACE = 1;
    static final int KIND_RESTART = 2;
    static final int KIND_MOVABLE = 3;
    static final int KIND_NODE = 4;
    static final int KIND_DEFAULTS = 5;
    static final int KIND_PROVIDER = 6;

    /**
     * Fixed keys for node, defaults, provider and movable-content groups; groups that share one of
     * these keys are told apart by kind, position and, for movable content, the data key.
     */
    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;
    static final int PROVIDER_KEY = 201;
    static final int MOVABLE_CONTENT_KEY = 126;

    /** Same value as compoundKeyHash. */
    public long compositeKeyHash;
    /** Same value as compoundKeyHash. */
    public long compositionKey;
    /** Same value as compoundKeyHash. */
    public long keyHash;

    /** One group of the slot table. */
    public static final class SlotGroup {
        final int key;
        final Object dataKey;
        final int kind;
        SlotGroup parent;
        /**
         * Ordered as visited on the last pass; open may move a later matching child forward to the
         * current cursor.
         */
        final ArrayList<SlotGroup> children = new ArrayList<>();
        /**
         * Remembered values and changed() inputs in call order; slots are matched by index, so a
         * group must read them in the same order on every pass.
         */
        final ArrayList<Object> slots = new ArrayList<>();
        /** The node of a node group (and of the root group: the root node). */
        Object node;
        /** For node groups and the root: the children of node as last given to the applier. */
        ArrayList<Object> applied;
        RestartScope scope;
        /** Locals in effect where this group starts (used to restart its scope). */
        CompositionLocalMap locals;
        /**
         * Computed by open from the parent's hash, the key and the data key.
         */
        long keyHash;
        /**
         * Set by discard; recomposeInvalid passes over scopes whose group has it.
         */
        boolean removed;

        SlotGroup(int key, Object dataKey, int kind, SlotGroup parent) {
            this.key = key;
            this.dataKey = dataKey;
            this.kind = kind;
            this.parent = parent;
        }

        /**
         * Number of ancestors, the root being 0; recomposeInvalid uses it to run the outermost
         * invalid scope first.
         */
        int depth() {
            int d = 0;
            for (SlotGroup g = parent; g != null; g = g.parent) d++;
            return d;
        }
    }

    /** The composer's position inside one open group. */
    static final class Frame {
        final SlotGroup group;
        /**
         * Index in group.children of the next child to match or insert.
         */
        int child;
        /**
         * Index of the next slot to read in group.slots.
         */
        int slot;
        /**
         * True when the group is new this pass or lies under a new group; reads then return EMPTY
         * and writes append.
         */
        final boolean inserting;
        /**
         * Set by skipToGroupEnd so close keeps the unvisited children instead of discarding them.
         */
        boolean skipped;
        /** A parent frame set up to recompose one child: its other children stay. */
        boolean partial;
        /**
         * Locals in effect inside this group; open copies them into each child frame.
         */
        CompositionLocalMap locals;
        /**
         * Set when a provider's values changed; open copies it into every frame below, which turns
         * off skipping there.
         */
        boolean providersInvalid;
        /** The innermost restart scope was invalidated (it must not skip). */
        boolean forced;
        RestartScope scope;
        /**
         * The state reader to restore when this frame ends; endPass also restores it when frames
         * are left open.
         */
        StateReader previousReader;

        Frame(SlotGroup group, boolean inserting) {
            this.group = group;
            this.inserting = inserting;
        }
    }

    private final Applier applier;
    private final SlotGroup root;
    private final Recomposer recomposer;
    private final CompositionLocalMap parentLocals;
    private final Composer parentComposer;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private Frame top;
    private Object content;
    private RestartScope rootScope;
    /**
     * Scopes waiting to be recomposed, in insertion order; every access synchronizes on the set
     * itself.
     */
    private final LinkedHashSet<RestartScope> invalid = new LinkedHashSet<>();
    /**
     * Remember observers queued during a pass; dispatchLifecycle notifies and clears both lists in
     * endPass.
     */
    private final ArrayList<Object> remembering = new ArrayList<>();
    private final ArrayList<Object> forgetting = new ArrayList<>();
    private final ArrayList<Object> sideEffects = new ArrayList<>();
    /**
     * Subcompositions; recomposeInvalid runs them after this composition's scopes, and dispose
     * disposes them first.
     */
    private final ArrayList<Composer> children = new ArrayList<>();
    private boolean composing;
    private Composer previousComposing;
    /**
     * The composer in a pass on each thread; beginPass saves the previous value so a pass started
     * inside another one restores the outer composer when it ends.
     */
    private static final ThreadLocal<Composer> COMPOSING = new ThreadLocal<>();
    private boolean disposed;
    /**
     * Built lazily by getApplyCoroutineContext; dispose cancels its job.
     */
    private CoroutineContext applyContext;

    /**
     * A composition whose nodes go under rootNode through applier. parentLocals are the locals the
     * host provides (density, context ...); recomposer schedules its recompositions.
     */
    public Composer(Applier applier, Object rootNode, Recomposer recomposer, CompositionLocalMap parentLocals) {
        this(applier, rootNode, recomposer, parentLocals, null);
    }

    /**
     * A null recomposer falls back to Recomposer.main() and null locals to the empty map. The root
     * group gets rootNode and an empty applied list, so reconcile treats it like a node group.
     */
    private Composer(Applier applier, Object rootNode, Recomposer recomposer, CompositionLocalMap parentLocals,
            Composer parentComposer) {
        this.applier = applier;
        this.recomposer = recomposer != null ? recomposer : Recomposer.main();
        this.parentLocals = parentLocals != null ? parentLocals : CompositionLocalMap.EMPTY;
        this.parentComposer = parentComposer;
        this.root = new SlotGroup(0, null, KIND_ROOT, null);
        this.root.node = rootNode;
        this.root.applied = new ArrayList<>();
        this.root.locals = this.parentLocals;
        syncFields();
    }

    /**
     * A child composition (dialogs, popups, lazy-list items ...): its nodes go under rootNode, it
     * sees the locals current here, and it recomposes with this composition.
     */
    public Composer subcomposition(Applier childApplier, Object rootNode) {
        // Takes the locals of the frame open now, so a subcomposition created inside a provider
        // sees the provided values.
        CompositionLocalMap locals = top != null ? top.locals : parentLocals;
        Composer child = new Composer(childApplier, rootNode, recomposer, locals, this);
        // Registered so recomposeInvalid, hasInvalidations and dispose reach the child.
        children.add(child);
        return child;
    }

    // ---------------------------------------------------------------- composition entry points

    /** Sets the root content (a composable lambda called with (composer, changed)) and composes it. */
    public void setContent(Object content) {
        this.content = content;
        composeRoot();
    }

    public Object getContent() {
        return content;
    }

    public Object getRootNode() {
        return root.node;
    }

    public Applier getApplier() {
        return applier;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Composes the root content again from the top (remembered values stay). */
    public void composeRoot() {
        // Does nothing before setContent or after dispose.
        if (disposed || content == null) return;
        checkMainThread();
        // The root scope is created once and kept on the root group so enclosingScope and
        // getRecomposeScope can fall back to it.
        if (rootScope == null) {
            rootScope = new RestartScope(this, root);
            root.scope = rootScope;
        }
        // This pass re-runs everything, so a pending root invalidation is dropped.
        synchronized (invalid) {
            invalid.remove(rootScope);
        }
        // A non-inserting frame over the root, so the root's children from the last pass are
        // matched again.
        Frame f = new Frame(root, false);
        f.locals = parentLocals;
        f.scope = rootScope;
        beginPass();
        try {
            push(f);
            // State read directly by the content, outside any restart group, invalidates
            // rootScope.
            f.previousReader = StateTracking.setReader(rootScope);
            FnCalls.call(content, this, 1);
            StateTracking.setReader(f.previousReader);
            pop(f);
            // Root children the content did not open this time are discarded before the root's
            // node list is reconciled.
            removeRest(f);
            reconcile(root);
        } finally {
            // Runs even when the content throws, restoring the thread's composer and unwinding the
            // frames left open.
            endPass();
        }
        // Scopes invalidated during this pass, for example by state the content wrote, are
        // recomposed right away.
        recomposeInvalid();
    }

    /** Recomposes the scopes invalidated since the last pass, outermost first. */
    public void recomposeInvalid() {
        if (disposed) return;
        checkMainThread();
        int rounds = 0;
        // At most 1000 scopes per call, so a scope that keeps invalidating itself cannot loop
        // forever; whatever is left is handed back to the recomposer at the end.
        while (rounds++ < 1000) {
            RestartScope next = null;
            int best = Integer.MAX_VALUE;
            synchronized (invalid) {
                if (invalid.isEmpty()) break;
                // Picks the shallowest live scope and passes over released scopes and removed
                // groups. Example: invalid scopes at depths 3 and 1; the depth-1 scope runs first,
                // and if that run reopens the depth-3 group, startRestartGroup takes the deeper
                // scope out of the set.
                for (RestartScope s : invalid) {
                    if (s.released || s.group == null || s.group.removed) continue;
                    int d = s.group.depth();
                    if (d < best) {
                        best = d;
                        next = s;
                    }
                }
                // Only dead scopes were left, so the whole set is dropped.
                if (next == null) {
                    invalid.clear();
                    break;
                }
                invalid.remove(next);
            }
            // Recomposing the root covers everything, and composeRoot ends with its own
            // recomposeInvalid, so this call returns without visiting the children.
            if (next == rootScope) {
                composeRoot();
                return;
            }
            recomposeScope(next);
        }
        // Iterates a copy because dispose removes a child from this list; disposed children are
        // dropped here as well.
        for (Composer child : new ArrayList<>(children)) {
            if (child.disposed) {
                children.remove(child);
            } else {
                child.recomposeInvalid();
            }
        }
        // Anything still pending, because the round limit was hit or new invalidations came in, is
        // scheduled again.
        synchronized (invalid) {
            if (!invalid.isEmpty()) recomposer.schedule(this);
        }
    }

    /** True when some scope waits to be recomposed (here or in a child composition). */
    public boolean hasInvalidations() {
        synchronized (invalid) {
            if (!invalid.isEmpty()) return true;
        }
        for (Composer child : children) {
            if (child.hasInvalidations()) return true;
        }
        return false;
    }

    private void recomposeScope(RestartScope scope) {
        Object block = scope.restartBlock();
        SlotGroup group = scope.group;
        // The group's parent is needed because the block is re-run at the parent level, where it
        // reopens its own group.
        SlotGroup parent = group.parent;
        if (block == null || parent == null) {
            // Nothing to re-run here: the nearest enclosing scope that can be re-run does it.
            RestartScope up = enclosingScope(parent);
            if (up == null || up == rootScope) {
                composeRoot();
            } else {
                recomposeScope(up);
            }
            return;
        }
        // If the group is no longer among its parent's children, there is nothing to recompose.
        int index = parent.children.indexOf(group);
        if (index < 0) return;
        // A partial frame over the parent, placed at the group's index, so the block's
        // startRestartGroup matches the same group and no sibling is touched. close refuses
        // partial frames, so this frame is popped here and removeRest never runs for it.
        Frame f = new Frame(parent, false);
        f.partial = true;
        f.child = index;
        // The slot cursor starts past the parent's slots, so any slot read at the parent level
        // returns EMPTY instead of a sibling's value.
        f.slot = parent.slots.size();
        // The locals saved when the group last started, so the block sees the same provided values
        // as before.
        f.locals = group.locals != null ? group.locals : parentLocals;
        RestartScope outer = enclosingScope(parent);
        f.scope = outer;
        beginPass();
        try {
            push(f);
            // Reads at the parent level go to the enclosing scope.
            f.previousReader = StateTracking.setReader(outer);
            FnCalls.call(block, this, 1);
            StateTracking.setReader(f.previousReader);
            pop(f);
            // Only the nearest node owner's child list can have changed, so only that list is
            // re-applied.
            reconcile(nodeOwner(parent));
        } finally {
            endPass();
        }
    }

    /**
     * Walks up from g itself to the first scope that is not released, falling back to rootScope.
     */
    private RestartScope enclosingScope(SlotGroup g) {
        for (; g != null; g = g.parent) {
            if (g.scope != null && !g.scope.released) return g.scope;
        }
        return rootScope;
    }

    /**
     * The nearest group that owns a node (a node group or the root), walking up from g itself.
     */
    private SlotGroup nodeOwner(SlotGroup g) {
        for (; g != null; g = g.parent) {
            if (g.kind == KIND_NODE || g.kind == KIND_ROOT) return g;
        }
        return root;
    }

    /** Leaves the composition: every remembered value is forgotten and every node removed. */
    public void dispose() {
        if (disposed) return;
        // Children are disposed first; each one also removes itself from this list.
        for (Composer child : new ArrayList<>(children)) child.dispose();
        children.clear();
        beginPass();
        try {
            // discard queues every remember observer for forgetting and releases every scope;
            // endPass then notifies the observers.
            for (SlotGroup g : root.children) discard(g);
            root.children.clear();
            root.slots.clear();
            // With no children left, reconcile removes every applied node from the root node.
            reconcile(root);
        } finally {
            endPass();
        }
        // Set after the pass, because the disposed checks in other methods would otherwise stop
        // work that this pass still needs.
        disposed = true;
        if (rootScope != null) rootScope.released = true;
        synchronized (invalid) {
            invalid.clear();
        }
        if (applyContext != null) {
            // Cancelling the job of the effect context stops the coroutines launched in it.
            kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) applyContext.get(kotlinx.coroutines.Job.Key);
            if (job != null) job.cancel(null);
        }
        // The parent's dispose iterates a copy of its list, so this removal does not disturb that
        // loop.
        if (parentComposer != null) parentComposer.children.remove(this);
    }

    void invalidate(RestartScope scope) {
        if (disposed) return;
        synchronized (invalid) {
            // A scope that is already pending returns early, so the recomposer is asked only once
            // per scope until it is recomposed.
            if (!invalid.add(scope)) return;
        }
        recomposer.schedule(this);
    }

    private void beginPass() {
        composing = true;
        previousComposing = COMPOSING.get();
        COMPOSING.set(this);
    }

    /** The composer composing on this thread right now, or null (for subcompositions, dialogs). */
    public static Composer composing() {
        return COMPOSING.get();
    }

    private void endPass() {
        composing = false;
        if (previousComposing != null) {
            COMPOSING.set(previousComposing);
        } else {
            COMPOSING.remove();
        }
        previousComposing = null;
        // Frames still open after an exception are dropped from the innermost outwards, and each
        // saved reader is put back.
        while (!frames.isEmpty()) {
            Frame f = frames.remove(frames.size() - 1);
            if (f.previousReader != null) StateTracking.setReader(f.previousReader);
        }
        top = null;
        syncFields();
        // Notifications run only after the frames are gone and the mirror fields are reset; the
        // applier hears that the batch is over last.
        dispatchLifecycle();
        if (applier != null) applier.onEndChanges();
    }

    /**
     * Order: forgotten observers from the last queued to the first, then remembered observers in
     * order, then side effects in the order recorded.
     */
    private void dispatchLifecycle() {
        if (!forgetting.isEmpty()) {
            // Each list is copied and cleared before dispatch, so entries added by the callbacks
            // are neither lost nor dispatched twice in this loop.
            ArrayList<Object> gone = new ArrayList<>(forgetting);
            forgetting.clear();
            for (int i = gone.size() - 1; i >= 0; i--) RememberObservers.forgotten(gone.get(i));
        }
        if (!remembering.isEmpty()) {
            ArrayList<Object> added = new ArrayList<>(remembering);
            remembering.clear();
            for (Object o : added) RememberObservers.remembered(o);
        }
        if (!sideEffects.isEmpty()) {
            ArrayList<Object> effects = new ArrayList<>(sideEffects);
            sideEffects.clear();
            for (Object e : effects) FnCalls.call(e);
        }
    }

    private static void checkMainThread() {
        Looper main = Looper.getMainLooper();
        // A null main looper turns the check off.
        if (main != null && Looper.myLooper() != main) {
            throw new IllegalStateException("Composition must run on the main thread");
        }
    }

    // ---------------------------------------------------------------- frames and groups

    private void push(Frame f) {
        frames.add(f);
        top = f;
        syncFields();
    }

    private void pop(Frame f) {
        // Frames must close in reverse order of opening; a mismatch throws and names both keys.
        Frame last = frames.remove(frames.size() - 1);
        if (last != f) {
            throw new IllegalStateException("Unbalanced groups: closing " + last.group.key + " where " + f.group.key + " is expected");
        }
        top = frames.isEmpty() ? null : frames.get(frames.size() - 1);
        syncFields();
    }

    /** Keeps every mirror field (inserting, S, compound key hashes) in step with the top frame. */
    private void syncFields() {
        // Every mirror field gets the same value: the top group's keyHash, or the root's when no
        // frame is open.
        boolean ins = top != null && top.inserting;
        long hash = top != null ? top.group.keyHash : root.keyHash;
        inserting = ins;
        S = ins;
        compoundKeyHash = hash;
        compoundKey = hash;
        T = hash;
        compositeKeyHash = hash;
        compositionKey = hash;
        keyHash = hash;
    }

    private Frame open(int key, Object dataKey, int kind) {
        Frame f = top;
        if (f == null) throw new IllegalStateException("No composition is running");
        SlotGroup parent = f.group;
        SlotGroup g = null;
        // Only when not inserting: searches forward from the cursor for a child with equal key,
        // kind and data key, and moves a later match to the cursor. Example: children [A,B,C],
        // cursor 0, C opened: the list becomes [C,A,B] with the cursor at 1, and if A and B are
        // not opened again, close discards them.
        if (!f.inserting) {
            ArrayList<SlotGroup> ch = parent.children;
            for (int i = f.child; i < ch.size(); i++) {
                SlotGroup c = ch.get(i);
                if (c.key == key && c.kind == kind && Objects.equals(c.dataKey, dataKey)) {
                    if (i != f.child) {
                        ch.remove(i);
                        ch.add(f.child, c);
                    }
                    g = c;
                    break;
                }
            }
        }
        // Once a group is new, every group opened under it is new as well.
        boolean inserting = f.inserting || g == null;
        if (g == null) {
            g = new SlotGroup(key, dataKey, kind, parent);
            // A new group goes in at the cursor, before any unmatched old siblings.
            parent.children.add(f.child, g);
        }
        f.child++;
        // Parent hash rotated left by 3 bits, XOR key, XOR the data key's hashCode. Example:
        // parent hash 1, key 5, no data key: rotateLeft(1,3) is 8, and 8 XOR 5 is 13.
        g.keyHash = Long.rotateLeft(parent.keyHash, 3) ^ key ^ (dataKey == null ? 0 : dataKey.hashCode());
        Frame n = new Frame(g, inserting);
        // The child frame starts with the parent frame's locals, provider flag, forced flag and
        // scope; startRestartGroup then overwrites forced and scope.
        n.locals = f.locals;
        n.providersInvalid = f.providersInvalid;
        n.forced = f.forced;
        n.scope = f.scope;
        push(n);
        return n;
    }

    private void close(boolean isNode) {
        Frame f = top;
        // Partial frames from recomposeScope are popped there and never here, so reaching one
        // means an end without a matching start.
        if (f == null || f.partial) {
            throw new IllegalStateException("end() without a matching start");
        }
        // The isNode argument must agree with the group kind, in both directions.
        if (isNode != (f.group.kind == KIND_NODE)) {
            throw new IllegalStateException("Group " + f.group.key + " closed as " + (isNode ? "a node" : "a group"));
        }
        pop(f);
        // A skipped group keeps its old children; otherwise the children after the cursor leave
        // the composition.
        if (!f.skipped) removeRest(f);
        // A node group hands its child nodes to the applier as soon as it closes.
        if (f.group.kind == KIND_NODE) reconcile(f.group);
    }

    /** Removes the children of f's group after the last one visited. */
    private void removeRest(Frame f) {
        ArrayList<SlotGroup> ch = f.group.children;
        // Removes from the end back to the cursor, so the groups visited this pass stay.
        while (ch.size() > f.child) {
            discard(ch.remove(ch.size() - 1));
        }
    }

    /** A group left the composition: its remembered observers are forgotten, its scopes released. */
    private void discard(SlotGroup g) {
        // Children are queued first, then this group's observers from the last slot to the first;
        // because dispatchLifecycle walks the list backwards, this group's observers are forgotten
        // in slot order before its children's.
        g.removed = true;
        for (SlotGroup c : g.children) discard(c);
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            Object v = g.slots.get(i);
            if (RememberObservers.isObserver(v)) forgetting.add(v);
        }
        // Releasing the scope and dropping its state subscriptions means later writes no longer
        // invalidate it.
        if (g.scope != null) {
            g.scope.released = true;
            StateTracking.forget(g.scope);
        }
    }

    // ---------------------------------------------------------------- nodes

    /** Gives node g's child list (the nodes directly under it in the group tree) to the applier. */
    private void reconcile(SlotGroup g) {
        // Only the root and node groups that ran createNode have an applied list.
        if (g.applied == null || applier == null) return;
        ArrayList<Object> want = new ArrayList<>();
        // The wanted order is the nodes of the nearest node groups below g, in group order,
        // without descending into those nested node groups.
        for (SlotGroup c : g.children) collectNodes(c, want);
        ArrayList<Object> cur = g.applied;
        IdentityHashMap<Object, Boolean> wanted = new IdentityHashMap<>();
        for (Object o : want) wanted.put(o, Boolean.TRUE);
        // Stale nodes are removed first, from the highest index down, so the lower indices stay
        // valid.
        for (int i = cur.size() - 1; i >= 0; i--) {
            if (!wanted.containsKey(cur.get(i))) {
                applier.remove(g.node, i, 1);
                cur.remove(i);
            }
        }
        // Each index keeps a node already in place, moves one up from a later index, or inserts
        // one. Example: applied [A,B,C], wanted [C,A]: B is removed, giving [A,C]; index 0 wants
        // C, found at 1 and moved to 0, giving [C,A]; index 1 already holds A.
        for (int i = 0; i < want.size(); i++) {
            Object n = want.get(i);
            if (i < cur.size() && cur.get(i) == n) continue;
            int j = -1;
            for (int k = i + 1; k < cur.size(); k++) {
                if (cur.get(k) == n) {
                    j = k;
                    break;
                }
            }
            if (j >= 0) {
                applier.move(g.node, j, i, 1);
                cur.remove(j);
                cur.add(i, n);
            } else {
                applier.insert(g.node, i, n);
                cur.add(i, n);
            }
        }
    }

    private static void collectNodes(SlotGroup g, List<Object> out) {
        // A node group without a node contributes nothing, and its subtree is not searched either.
        if (g.kind == KIND_NODE) {
            if (g.node != null) out.add(g.node);
            return;
        }
        for (SlotGroup c : g.children) collectNodes(c, out);
    }

    private Object currentNode() {
        // The node of the innermost open node group, or the root node when none is open.
        for (int i = frames.size() - 1; i >= 0; i--) {
            SlotGroup g = frames.get(i).group;
            if (g.kind == KIND_NODE) return g.node;
        }
        return root.node;
    }

    @Override
    public void startNode() {
        // Every node group shares NODE_KEY, so node groups are matched only by kind and position.
        open(NODE_KEY, null, KIND_NODE);
    }

    @Override
    public void startReusableNode() {
        open(NODE_KEY, null, KIND_NODE);
    }

    /** startReusableNode. */
    public void beginGroup() {
        startReusableNode();
    }

    @Override
    public void g0() {
        startReusableNode();
    }

    @Override
    public void createNode(Object factory) {
        Frame f = top;
        // Only allowed inside an open node group; any earlier node of the group is replaced.
        if (f == null || f.group.kind != KIND_NODE) throw new IllegalStateException("createNode outside a node group");
        Object node = FnCalls.call(factory);
        f.group.node = node;
        // The new node starts with an empty applied list, so the reconcile at close inserts all of
        // its children.
        f.group.applied = new ArrayList<>();
    }

    @Override
    public void k(Object factory) {
        createNode(factory);
    }

    @Override
    public void useNode() {
        Frame f = top;
        // Only checks that the open node group already has a node; nothing else changes.
        if (f == null || f.group.kind != KIND_NODE || f.group.node == null) {
            throw new IllegalStateException("useNode without a node");
        }
    }

    public void reuseNode() {
        useNode();
    }

    @Override
    public void p0() {
        useNode();
    }

    public void endNode() {
        close(true);
    }

    public void endNode(boolean isNode) {
        close(isNode);
    }

    @Override
    public void endNodeGroup(boolean isNode) {
        close(isNode);
    }

    /** Runs block(node, value) on the node of the current node group, now. */
    public void apply(Object value, Object block) {
        FnCalls.call(block, currentNode(), value);
    }

    @Override
    public void apply(Function2<Object, Object, Unit> update, Object value) {
        // Same as apply(value, block), with the two arguments in the other order.
        FnCalls.call(update, currentNode(), value);
    }

    /** The node of the current node group. */
    public Object getCurrentNode() {
        return currentNode();
    }

    // ---------------------------------------------------------------- group operations

    @Override
    public Composer startRestartGroup(int key) {
        // The scope stays with the group across passes; reopening the group revives it and points
        // it back at the group.
        Frame f = open(key, null, KIND_RESTART);
        SlotGroup g = f.group;
        if (g.scope == null) g.scope = new RestartScope(this, g);
        g.scope.released = false;
        g.scope.group = g;
        // Saved so recomposeScope can restart this group with the locals in effect here.
        g.locals = f.locals;
        boolean wasInvalid;
        // If the scope was pending, this pass counts as its recomposition: it leaves the invalid
        // set, and the forced frame makes getSkipping false.
        synchronized (invalid) {
            wasInvalid = invalid.remove(g.scope);
        }
        f.forced = wasInvalid;
        f.scope = g.scope;
        // State reads until endRestartGroup go to this scope.
        f.previousReader = StateTracking.setReader(g.scope);
        return this;
    }

    @Override
    public RestartScope endRestartGroup() {
        Frame f = top;
        if (f == null || f.group.kind != KIND_RESTART) {
            throw new IllegalStateException("endRestartGroup without startRestartGroup");
        }
        RestartScope scope = f.group.scope;
        // A skipped group keeps the block of its last execution (as Compose's skipped scope does):
        // a block made now would capture the skipping call's arguments, not the resolved ones.
        boolean skipped = f.skipped;
        // The reader is restored before close, so reads after the group go back to the enclosing
        // scope.
        StateTracking.setReader(f.previousReader);
        f.previousReader = null;
        close(false);
        return skipped ? null : scope;
    }

    @Override
    public nn1 e0(int key) {
        return startRestartGroup(key);
    }

    @Override
    public RestartScope u() {
        return endRestartGroup();
    }

    @Override
    public void startReplaceGroup(int key) {
        open(key, null, KIND_REPLACE);
    }

    @Override
    public void startReplaceableGroup(int key) {
        open(key, null, KIND_REPLACE);
    }

    @Override
    public void c0(int key) {
        startReplaceGroup(key);
    }

    @Override
    public void d0(int key) {
        startReplaceGroup(key);
    }

    @Override
    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    /** A group found again by (key, dataKey) wherever it moved among its siblings. */
    public void startGroup(int key, Object dataKey) {
        // The data key takes part in matching, so a group is found again even after moving past
        // siblings; the siblings it jumped over are discarded only if nothing else matches them.
        open(key, dataKey, KIND_MOVABLE);
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        open(key, dataKey, KIND_MOVABLE);
    }

    @Override
    public void endMovableGroup() {
        close(false);
    }

    @Override
    public void endReplaceGroup() {
        close(false);
    }

    @Override
    public void endReplaceableGroup() {
        close(false);
    }

    @Override
    public void endReplaceableGroup(boolean isNode) {
        close(isNode);
    }

    @Override
    public void endGroup(boolean isNode) {
        close(isNode);
    }

    public void endGroup() {
        close(false);
    }

    @Override
    public void end(boolean isNode) {
        close(isNode);
    }

    @Override
    public void q(boolean isNode) {
        close(isNode);
    }

    @Override
    public void startDefaults() {
        open(DEFAULTS_KEY, null, KIND_DEFAULTS);
    }

    @Override
    public void endDefaults() {
        close(false);
    }

    @Override
    public void Y() {
        startDefaults();
    }

    @Override
    public void r() {
        endDefaults();
    }

    /** Default argument values must be computed again (the locals above changed). */
    @Override
    public boolean getDefaultsInvalid() {
        // Also true on insertion, because a new group has no stored defaults to keep.
        return top != null && (top.providersInvalid || top.inserting);
    }

    @Override
    public boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }

    @Override
    public boolean isDefaultsInvalid() {
        return getDefaultsInvalid();
    }

    @Override
    public boolean B() {
        return getDefaultsInvalid();
    }

    /** True when the current group may be skipped if its parameters did not change. */
    @Override
    public boolean getSkipping() {
        Frame f = top;
        // False in a new group, under changed providers, and in a scope that is being recomposed
        // because it was invalidated.
        return f != null && !f.inserting && !f.providersInvalid && !f.forced;
    }

    @Override
    public boolean D() {
        return getSkipping();
    }

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        // flags is not read; the group runs when its parameters changed or when it cannot skip.
        return parametersChanged || !getSkipping();
    }

    @Override
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !getSkipping();
    }

    @Override
    public boolean T(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    @Override
    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldCompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    /** Leaves the rest of the current group as it was on the last pass. */
    @Override
    public void skipToGroupEnd() {
        Frame f = top;
        if (f == null) throw new IllegalStateException("No group to skip");
        // Not allowed while inserting, because a new group has no old content to keep.
        if (f.inserting) {
            throw new IllegalStateException("skipToGroupEnd while inserting group " + f.group.key);
        }
        f.skipped = true;
        // The child cursor jumps to the end, so close removes nothing; the slot cursor is left
        // where it is.
        f.child = f.group.children.size();
    }

    @Override
    public void W() {
        skipToGroupEnd();
    }

    public void skip() {
        skipToGroupEnd();
    }

    @Override
    public void skipGroup() {
        skipToGroupEnd();
    }

    // ---------------------------------------------------------------- slots

    /**
     * The next slot's value. While inserting there is nothing to read: EMPTY, and the slot
     * position does not move (the next update appends).
     */
    private Object nextSlot() {
        Frame f = top;
        if (f == null) throw new IllegalStateException("No composition is running");
        // The slot cursor does not move while inserting; setLastSlot appends instead.
        if (f.inserting) return ComposerEmpty.EMPTY;
        // The cursor moves even past the stored slots, so setLastSlot always writes to the index
        // just read.
        int i = f.slot++;
        if (i >= f.group.slots.size()) return ComposerEmpty.EMPTY;
        return f.group.slots.get(i);
    }

    /** Writes the slot just read (or, while inserting, appends a new one). Returns the old value. */
    private Object setLastSlot(Object value) {
        Frame f = top;
        ArrayList<Object> slots = f.group.slots;
        if (f.inserting) {
            slots.add(value);
            f.slot = slots.size();
            return ComposerEmpty.EMPTY;
        }
        int i = f.slot - 1;
        // Reached when a write comes before any read in this group.
        if (i < 0) {
            throw new IllegalStateException("updateRememberedValue without rememberedValue");
        }
        while (slots.size() <= i) slots.add(ComposerEmpty.EMPTY);
        return slots.set(i, value);
    }

    @Override
    public Object rememberedValue() {
        return nextSlot();
    }

    @Override
    public Object O() {
        return nextSlot();
    }

    @Override
    public void updateRememberedValue(Object value) {
        Object old = setLastSlot(value);
        // Observers are notified only when the stored identity changes: the replaced one is
        // forgotten and the new one remembered, both at endPass.
        if (old != value) {
            if (RememberObservers.isObserver(old)) forgetting.add(old);
            if (RememberObservers.isObserver(value)) remembering.add(value);
        }
    }

    @Override
    public void m0(Object value) {
        updateRememberedValue(value);
    }

    @Override
    public boolean changed(Object value) {
        Object prev = nextSlot();
        // EMPTY always counts as changed, so the first pass stores the value; otherwise the value
        // is compared with equals and stored only when it differs.
        if (prev == ComposerEmpty.EMPTY || !Objects.equals(prev, value)) {
            setLastSlot(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changedInstance(Object value) {
        Object prev = nextSlot();
        // Compares identity, so two equal but distinct objects count as changed and the new one is
        // stored.
        if (prev != value) {
            setLastSlot(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changed(boolean value) {
        // Primitives are boxed before comparison. Example: an Integer 1 stored by changed(1)
        // equals a later changed(1), but a later changed(1L) boxes to Long, which is not equal, so
        // it reports a change.
        return changed((Object) value);
    }

    @Override
    public boolean changed(char value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(byte value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(short value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(int value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(float value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(long value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(double value) {
        return changed((Object) value);
    }

    @Override
    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    @Override
    public boolean changedFlag(boolean value) {
        return changed((Object) value);
    }

    @Override
    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    @Override
    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    @Override
    public boolean changedFloat(float value) {
        return changed((Object) value);
    }

    @Override
    public boolean c(float value) {
        return changed((Object) value);
    }

    @Override
    public boolean d(int value) {
        return changed((Object) value);
    }

    @Override
    public boolean e(long value) {
        return changed((Object) value);
    }

    @Override
    public boolean f(Object value) {
        return changed(value);
    }

    @Override
    public boolean g(boolean value) {
        return changed((Object) value);
    }

    @Override
    public boolean h(Object value) {
        return changedInstance(value);
    }

    @Override
    public boolean getInserting() {
        return top != null && top.inserting;
    }

    @Override
    public int getCompoundKeyHash() {
        // Folds the 64-bit hash into an int with Long.hashCode.
        return Long.hashCode(top != null ? top.group.keyHash : root.keyHash);
    }

    // ---------------------------------------------------------------- locals

    private CompositionLocalMap locals() {
        // Outside a pass the host's locals are used.
        return top != null ? top.locals : parentLocals;
    }

    @Override
    public Object consume(Object local) {
        return locals().get(local);
    }

    /** consume. */
    public Object readLocal(Object local) {
        return consume(local);
    }

    @Override
    public Object j(Object local) {
        return consume(local);
    }

    @Override
    public CompositionLocalMap currentLocalMap() {
        return locals();
    }

    @Override
    public CompositionLocalMap currentLocals() {
        return locals();
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return locals();
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return locals();
    }

    public CompositionLocalMap currentCompositionLocals() {
        return locals();
    }

    @Override
    public CompositionLocalMap getCompositionContext() {
        return locals();
    }

    /** The locals current here; a child composition started with them sees the same values. */
    public CompositionLocalMap currentCompositionContext() {
        return locals();
    }

    @Override
    public CompositionLocalMap l() {
        return locals();
    }

    /**
     * Provides values to the composables called until endProviders. When the provided values
     * differ from the last pass, nothing below may skip (they may read them).
     */
    public void startProviders(Object[] values) {
        CompositionLocalMap parent = locals();
        Frame f = open(PROVIDER_KEY, null, KIND_PROVIDER);
        CompositionLocalMap provided = parent.plus(values);
        // The provider group's first slot holds the provided map; an equal map from the last pass
        // is reused, so unchanged providers leave the groups below skippable.
        Object prev = nextSlot();
        if (prev instanceof CompositionLocalMap && prev.equals(provided)) {
            provided = (CompositionLocalMap) prev;
        } else {
            setLastSlot(provided);
            // Only a changed map on an existing group marks providers invalid; a new group is
            // inserting already, which turns off skipping anyway.
            if (!f.inserting) f.providersInvalid = true;
        }
        f.locals = provided;
        f.group.locals = provided;
    }

    public void endProviders() {
        close(false);
    }

    public void startProvider(Object value) {
        startProviders(new Object[] {value});
    }

    public void endProvider() {
        endProviders();
    }

    // ---------------------------------------------------------------- scopes and effects

    /** The restart scope of the innermost restart group (what a state read here invalidates). */
    @Override
    public RestartScope getRecomposeScope() {
        // Searches open frames from the innermost outwards; with none open, or outside a pass, the
        // result is rootScope.
        for (int i = frames.size() - 1; i >= 0; i--) {
            SlotGroup g = frames.get(i).group;
            if (g.kind == KIND_RESTART && g.scope != null) return g.scope;
        }
        return rootScope;
    }

    /** Runs effect (a 0-arg function) after this pass, once its changes are applied. */
    public void recordSideEffect(Object effect) {
        // Effects are queued until endPass and then run in the order recorded, after the remember
        // notifications.
        sideEffects.add(effect);
    }

    /**
     * The coroutine context effects of this composition run in: the main dispatcher, a job that
     * is cancelled when the composition is disposed, and the frame clock.
     */
    @Override
    public CoroutineContext getApplyCoroutineContext() {
        // The job is a SupervisorJob child of the base context's job: cancelling the base job
        // cancels it, and a failing effect coroutine does not cancel its siblings. Only the
        // top-level context adds the Trace element, and child compositions inherit it through
        // their parent's context.
        if (applyContext == null) {
            if (parentComposer != null) {
                CoroutineContext parentContext = parentComposer.getApplyCoroutineContext();
                applyContext = parentContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(
                        (kotlinx.coroutines.Job) parentContext.get(kotlinx.coroutines.Job.Key)));
            } else {
                applyContext = recomposer.effectContext().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(
                        (kotlinx.coroutines.Job) recomposer.effectContext().get(kotlinx.coroutines.Job.Key)))
                        .plus(new Trace());
            }
        }
        return applyContext;
    }

    /**
     * Movable content: content (a composable lambda taking parameter) composed in a group keyed by
     * its identity, with the given locals.
     */
    public void insertMovableContent(Object content, Object locals, Object parameter, boolean ignored) {
        // The content object is the data key, so the same content is matched again wherever it
        // moves among its siblings.
        Frame f = open(MOVABLE_CONTENT_KEY, content, KIND_MOVABLE);
        if (locals instanceof CompositionLocalMap) {
            f.locals = (CompositionLocalMap) locals;
        }
        // A holder is unwrapped to its lambda; any other object is called as the lambda itself,
        // with parameter, this composer and 0.
        Object lambda = content instanceof MovableContentHolder ? ((MovableContentHolder) content).movableContent() : content;
        FnCalls.call(lambda, parameter, this, 0);
        close(false);
    }

    /** What a movable-content object hands to insertMovableContent. */
    public interface MovableContentHolder {
        Object movableContent();
    }

    @Override
    public String toString() {
        return "Composer@" + Integer.toHexString(System.identityHashCode(this));
    }

    /** Every node group's node under the root, depth first (for tests and dumps). */
    public List<Object> nodes() {
        ArrayList<Object> out = new ArrayList<>();
        collectAll(root, out);
        return Collections.unmodifiableList(out);
    }

    /**
     * Unlike collectNodes, it also descends into node groups, so nested nodes are listed after
     * their parent.
     */
    private static void collectAll(SlotGroup g, List<Object> out) {
        for (SlotGroup c : g.children) {
            if (c.kind == KIND_NODE && c.node != null) out.add(c.node);
            collectAll(c, out);
        }
    }

    /** Where remembered values sit in this composition (for the traces of effect exceptions). */
    private final class Trace implements TraceContext {
        @Override
        public String traceOf(Object value) {
            // Identity search, depth first; the result lists the group keys from the root down to
            // the group holding the value, starting with the root's key 0, or null when the value
            // is not found.
            ArrayList<Integer> path = new ArrayList<>();
            return find(root, value, path) ? path.toString() : null;
        }

        private boolean find(SlotGroup g, Object value, List<Integer> path) {
            path.add(g.key);
            for (Object slot : g.slots) {
                if (slot == value) return true;
            }
            for (SlotGroup c : g.children) {
                if (find(c, value, path)) return true;
            }
            path.remove(path.size() - 1);
            return false;
        }

        @Override
        public CoroutineContext.Key<?> getKey() {
            return TraceContext.KEY;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            // A single-element context: get returns this element only for its own key.
            return key == TraceContext.KEY ? (E) this : null;
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return operation.invoke(initial, this);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            // Removing its own key leaves the empty context; any other key leaves this element.
            return key == TraceContext.KEY ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : this;
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return CoroutineContext.DefaultImpls.plus(this, context);
        }
    }

    /** Posts r to the main looper. */
    static void post(Runnable r) {
        // A new Handler is created on every call; the runnable runs later on the main thread,
        // never inside this call.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
