/*
 * Implements the job lifecycle behind coroutines. A Pending object guarded by one lock holds the
 * flags, the cause, the failures and the installed nodes; finish replaces it with a final value or
 * a CompletedFailure. makeCancelling records the root cause, calls the cancel-time nodes and tells
 * the parent. tryMakeCompleting proposes the outcome and counts the children plus one, and the
 * last childDone calls finish. Foreign kotlinx jobs are bridged through ForeignChild and the
 * mirror job. Node callbacks, hooks and parent notifications run after the lock is released.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.CallableReference;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.NonDisposableHandle;
import kotlinx.coroutines.ParentJob;
import kotlinx.coroutines.selects.SelectClause0;
import kotlinx.coroutines.selects.SelectClause0Impl;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * A job (kotlinx JobSupport): the state machine behind every job and coroutine of the files.
 *
 * <p>States: New (not started, lazy) and Active, then Cancelling (a cause is set: the handlers
 * that asked for it and all children are told at once, the parent is told), Completing (the
 * outcome is proposed and the job waits for its children), and the final state: the value it
 * completed with, or a CompletedFailure. Until then the state is an InProgress object.
 *
 * <p>It implements kotlinx's Job interfaces, so kotlinx coroutines (Kotlin launch, withContext,
 * delay, await) can be children of these jobs, have them as parents and wait for them.
 *
 * <p>Hooks for subclasses: I() (handlesException), J() (onCancelComplete), handleException
 * (handleJobException), onCancelling, onCompleted, afterCompletion, onStart, isScopedCoroutine,
 * cancellationMessage, onCompletionException, D() (childCancelled).
 */
public class h62 implements ChildJob, ParentJob, JobHandle, a62, TaskHandle, CancellableTask {
    /** The state of a job (updater of its state field); AbstractContext.STATE and store too. */
    public static final AtomicReferenceFieldUpdater STATE =
            AtomicReferenceFieldUpdater.newUpdater(h62.class, Object.class, "_state");
    /**
     * This class reads and writes _state and _parentHandle directly rather than through these
     * updaters.
     */
    public static final AtomicReferenceFieldUpdater store = STATE;
    /** The handle linking a job to its parent (a b90), NON_DISPOSABLE when it has none. */
    public static final AtomicReferenceFieldUpdater b =
            AtomicReferenceFieldUpdater.newUpdater(h62.class, Object.class, "_parentHandle");
    /** The handle of a job without a parent; disposing it does nothing. */
    public static final b90 NON_DISPOSABLE = b90.wrap(NonDisposableHandle.INSTANCE);

    /**
     * Sentinel that makeCancelling returns when the job is final or sealed, so that cancelImpl
     * reports false.
     */
    private static final Object TOO_LATE_TO_CANCEL = new Object();

    /**
     * Written only in the constructor and in finish, which swaps the Pending for the final state
     * under the lock.
     */
    private volatile Object _state;
    /**
     * null until initParentJob runs. After that it holds the parent link, or NON_DISPOSABLE once
     * finish has disposed the link.
     */
    private volatile Object _parentHandle;
    /**
     * Guards every read-modify-write of Pending and _state. Nodes and hooks are called only after
     * it is released.
     */
    private final Object lock = new Object();
    /** A kotlinx job that follows this one's cancellation and completion (see invokeOnCompletion). */
    private volatile CompletableJob mirror;

    /**
     * Passing active false makes a lazy job, which stays New until start().
     */
    public h62(boolean active) {
        _state = new Pending(active);
    }

    /** The state of a job that has not completed. */
    static final class Pending implements InProgress {
        /**
         * False only for a lazy job that has not started yet; start() sets it under the lock.
         */
        volatile boolean active;
        /** The outcome is proposed; the job waits for its children. */
        volatile boolean completing;
        /** The cancellation cause; non-null once the job is cancelling. */
        volatile Throwable rootCause;
        /** Every failure seen while cancelling, the root cause first. */
        final ArrayList<Throwable> exceptions = new ArrayList<>();
        /** What the job completes with once its children are done. */
        Object proposed;
        /** While completing: children still awaited, plus one while they are being counted. */
        int waiting;
        /**
         * Installed handlers and child links in installation order; finish clears the list.
         */
        final ArrayList<d62> nodes = new ArrayList<>();

        Pending(boolean active) {
            this.active = active;
        }

        @Override
        public boolean isActive() {
            // A cancelling job is never active, even though its active flag stays set.
            return active && rootCause == null;
        }

        @Override
        public String toString() {
            // Cancelling takes precedence over Completing, so a failed job waiting for its
            // children prints Cancelling.
            return rootCause != null ? "Cancelling" : completing ? "Completing" : active ? "Active" : "New";
        }
    }

    // ---- parent ----

    /** Makes this job a child of parent (none when parent is null). Call once, when created. */
    public final void initParentJob(Job parent) {
        if (parent == null) {
            _parentHandle = NON_DISPOSABLE;
            return;
        }
        // The parent is started first, so a lazy parent becomes active before the child attaches.
        parent.start();
        b90 handle = b90.of(parent.attachChild(this));
        _parentHandle = handle;
        // If this job finished meanwhile, finish found no handle to dispose, so the handle is
        // disposed here instead.
        if (isCompleted()) {
            handle.dispose();
            _parentHandle = NON_DISPOSABLE;
        }
    }

    /** initParentJob under its short name. */
    public final void O(a62 parent) {
        initParentJob(parent);
    }

    @Override
    public Job getParent() {
        Object handle = _parentHandle;
        // Only a ChildHandle knows its parent, and a null handle before initParentJob gives no
        // parent.
        return handle instanceof ChildHandle ? ((ChildHandle) handle).getParent() : null;
    }

    // ---- state ----

    @Override
    public boolean isActive() {
        Object state = _state;
        // Pending answers through its own isActive, which is false while cancelling.
        return state instanceof InProgress && ((InProgress) state).isActive();
    }

    @Override
    public final boolean isCompleted() {
        // Completed means the state has left Pending, so a job still waiting for its children does
        // not count as completed.
        return !(_state instanceof Pending);
    }

    @Override
    public final boolean isCancelled() {
        Object state = _state;
        // True while cancelling and after failing. finish stores a CompletedFailure exactly when
        // any exception was recorded.
        return state instanceof CompletedFailure || state instanceof Pending && ((Pending) state).rootCause != null;
    }

    /** The current state: an InProgress, the completion value, or a CompletedFailure. */
    public final Object getState() {
        return _state;
    }

    @Override
    public final boolean start() {
        // Flips a New job to active under the lock and calls onStart outside it. A job that is
        // already active, or already final, returns false.
        boolean started = false;
        synchronized (lock) {
            Object state = _state;
            if (state instanceof Pending && !((Pending) state).active) {
                ((Pending) state).active = true;
                started = true;
            }
        }
        if (started) {
            onStart();
        }
        return started;
    }

    // ---- hooks ----

    /** Called when a lazy job is started. */
    protected void onStart() {
    }

    /** Whether a failure of this job is taken by its parent (handlesException). */
    public boolean I() {
        // Returning true lets D report a failing child as handled once it has cancelled this job.
        return true;
    }

    /** Whether cancelling completes this job at once (a job with no body of its own). */
    public boolean J() {
        // When true, cancelImpl first tries to complete the job at once, using the cause as the
        // failure.
        return false;
    }

    /** Handles a failure no parent took; true when it was handled (handleJobException). */
    public boolean handleException(Throwable exception) {
        // Reached from finish only when cancelParent did not take the failure.
        return false;
    }

    /** Whether this job runs a block for its caller, whose failure the caller gets directly. */
    protected boolean isScopedCoroutine() {
        // True makes cancelParent answer true without telling the parent.
        return false;
    }

    /** Called once when the job starts cancelling, or with null when it completes normally. */
    protected void onCancelling(Throwable cause) {
    }

    /** Called once with the final state, before the completion handlers run. */
    public void onCompleted(Object state) {
    }

    /** Called after the job completed (by whoever completed it). */
    protected void afterCompletion(Object state) {
    }

    /** Message of the exception a plain cancel() uses. */
    public String cancellationMessage() {
        return "Job was cancelled";
    }

    /** A completion handler threw; by default the exception is thrown on. */
    public void onCompletionException(FatalException exception) {
        // A rethrow here propagates out of whichever call ran notifyNodes: finish, or the
        // cancelling path of a cancel or completion.
        throw exception;
    }

    // ---- handlers ----

    @Override
    public final DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler) {
        // Installs a handler called at completion only. An already finished job calls it at once
        // with its cause, or with null.
        return forKotlinx(install(new HandlerNode(handler, false), false, true));
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately,
                                                     Function1<? super Throwable, Unit> handler) {
        // Must run before install, so that a kotlinx node has its job set before install can call
        // it immediately.
        giveJobTo(handler);
        return forKotlinx(install(new HandlerNode(handler, onCancelling), onCancelling, invokeImmediately));
    }

    /**
     * kotlinx hands a job that is not its own JobSupport a kotlinx JobNode as a function bound to
     * it; some nodes (the one behind every cancellable suspension: delay, await, ...) read the job
     * they are installed on, which kotlinx only sets for its own jobs. They get a kotlinx job that
     * is cancelled and completed together with this one, so they read this job's cause.
     */
    private void giveJobTo(Function1 handler) {
        // Only a bound reference whose receiver is a kotlinx JobNode needs a job; plain lambdas
        // return at once.
        if (!(handler instanceof CallableReference)) {
            return;
        }
        Object receiver = ((CallableReference) handler).getBoundReceiver();
        if (!(receiver instanceof JobNode)) {
            return;
        }
        CompletableJob m = mirror;
        // Double-checked creation, so one mirror is shared by every node installed on this job.
        if (m == null) {
            synchronized (lock) {
                m = mirror;
                if (m == null) {
                    m = JobKt.Job(null);
                    mirror = m;
                }
            }
            // A mirror created late is brought up to date: cancelled if this job is cancelling,
            // and completed or cancelled if it is already final.
            Object state = _state;
            if (state instanceof Pending) {
                Throwable rootCause = ((Pending) state).rootCause;
                if (rootCause != null) {
                    m.cancel(toCancellationException(rootCause, null));
                }
            } else {
                updateMirror(m, state instanceof CompletedFailure ? ((CompletedFailure) state).cause : null);
            }
        }
        ((JobNode) receiver).setJob((JobSupport) m);
    }

    private void updateMirror(CompletableJob m, Throwable cause) {
        if (cause == null) {
            m.complete();
        } else {
            m.cancel(toCancellationException(cause, null));
        }
    }

    /**
     * Installs node; it is called when the job completes, or starts cancelling when node.k(). A
     * job that already is there calls it at once when invokeImmediately.
     */
    public final jz0 invokeOnCompletion(boolean invokeImmediately, d62 node) {
        // The node's own k() decides whether it is called when cancelling starts or only at
        // completion.
        return install(node, node.k(), invokeImmediately);
    }

    /** kotlinx tells "nothing to wait for" by identity with its NonDisposableHandle. */
    private static DisposableHandle forKotlinx(jz0 handle) {
        // Swaps our no-op handle for kotlinx's singleton so that kotlinx's identity checks
        // recognise it.
        return handle == NON_DISPOSABLE ? NonDisposableHandle.INSTANCE : handle;
    }

    final jz0 install(d62 node, boolean onCancelling, boolean invokeImmediately) {
        // Child links, the b90 nodes, are special: they join the waiting count while completing
        // and are refused once the job is sealed.
        boolean isChild = node instanceof b90;
        boolean callNow = false;
        Throwable cause = null;
        Pending awaitedBy = null;
        jz0 result = node;
        synchronized (lock) {
            Object state = _state;
            if (state instanceof Pending) {
                Pending p = (Pending) state;
                // Sealed means completing with no awaited children left, so finish is running or
                // has run.
                boolean sealed = p.completing && p.waiting == 0;
                if (p.rootCause != null && onCancelling) {
                    // Already cancelling: the node is called now. A child is still kept, so
                    // that this job waits for it.
                    callNow = invokeImmediately;
                    cause = p.rootCause;
                    // A sealed job no longer takes children, and a non-child cancel-time handler
                    // is called but not kept.
                    if (isChild && !sealed) {
                        node.job = this;
                        // notified is set so that cancellingNodes and finish do not call the node
                        // a second time.
                        node.notified = true;
                        p.nodes.add(node);
                        // A child joining a completing job raises waiting, and the awaitChild
                        // below lowers it again when that child completes.
                        if (p.completing) {
                            p.waiting++;
                            awaitedBy = p;
                        }
                    } else {
                        result = NON_DISPOSABLE;
                    }
                } else if (isChild && sealed) {
                    // The job is finishing: a child can no longer join it.
                    result = NON_DISPOSABLE;
                } else {
                    // Normal case: the node is kept for later, with node.job set to this job.
                    node.job = this;
                    p.nodes.add(node);
                    if (isChild && p.completing) {
                        p.waiting++;
                        awaitedBy = p;
                    }
                }
            } else {
                // Final state: the node is called only when invokeImmediately, nothing is stored,
                // and a no-op handle is returned.
                callNow = invokeImmediately;
                cause = state instanceof CompletedFailure ? ((CompletedFailure) state).cause : null;
                result = NON_DISPOSABLE;
            }
        }
        if (callNow) {
            // A node called at once (this job is already cancelling or done) still knows its job:
            // a child node cancels its child with this job's cause.
            if (node.job == null) {
                node.job = this;
            }
            // Runs outside the lock, so the handler may call back into this job without blocking.
            node.l(cause);
        }
        if (awaitedBy != null) {
            // Runs outside the lock because it installs a node on the child, which takes the
            // child's own lock.
            awaitChild(awaitedBy, node);
        }
        return result;
    }

    final void removeNode(d62 node) {
        // Does nothing on a finished job, because finish has already cleared the list.
        synchronized (lock) {
            Object state = _state;
            if (state instanceof Pending) {
                ((Pending) state).nodes.remove(node);
            }
        }
    }

    private void notifyNodes(List<d62> nodes, Throwable cause) {
        // Every node is called even if some throw. The first failure is wrapped, later ones are
        // suppressed into it, and the result is reported once.
        FatalException failure = null;
        for (d62 node : nodes) {
            try {
                node.l(cause);
            } catch (Throwable ex) {
                if (failure != null) {
                    failure.addSuppressed(ex);
                } else {
                    failure = new FatalException("Exception in completion handler " + node + " for " + this, ex);
                }
            }
        }
        if (failure != null) {
            onCompletionException(failure);
        }
    }

    /** The nodes to call when cancelling starts (lock held); they are marked called. */
    private static List<d62> cancellingNodes(Pending p) {
        ArrayList<d62> list = new ArrayList<>();
        for (d62 node : p.nodes) {
            // Picks only nodes that want cancel-time calls and have not been notified; marking
            // them under the lock keeps each node from being called twice.
            if (node.k() && !node.notified) {
                node.notified = true;
                list.add(node);
            }
        }
        return list;
    }

    private void notifyCancelling(Throwable cause, List<d62> nodes) {
        // The order is: the mirror first so that kotlinx nodes see the cause, then the
        // onCancelling hook, then the nodes, and last the parent.
        CompletableJob m = mirror;
        if (m != null) {
            m.cancel(toCancellationException(cause, null));
        }
        onCancelling(cause);
        notifyNodes(nodes, cause);
        cancelParent(cause);
    }

    // ---- children ----

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        // Our own jobs get a ChildHandleNode, and any other ChildJob is wrapped as a ForeignChild.
        // Both are installed for cancel-time calls with an immediate call, so a child attached to
        // a cancelling parent is cancelled at once.
        d62 node = child instanceof h62 ? new ChildHandleNode((h62) child) : new ForeignChild(child);
        jz0 handle = install(node, true, true);
        // A refused child gets kotlinx's no-op handle; otherwise the node itself serves as the
        // child handle.
        return handle == NON_DISPOSABLE ? NonDisposableHandle.INSTANCE : (ChildHandle) handle;
    }

    @Override
    public final Sequence<Job> getChildren() {
        // A snapshot taken under the lock. It does not follow later attaches, and it is empty once
        // the job is final.
        ArrayList<Job> children = new ArrayList<>();
        synchronized (lock) {
            Object state = _state;
            if (state instanceof Pending) {
                for (d62 node : ((Pending) state).nodes) {
                    Job child = childOf(node);
                    if (child != null) {
                        children.add(child);
                    }
                }
            }
        }
        return SequencesKt.asSequence(children.iterator());
    }

    /**
     * Non-child nodes give null, which is how install, tryMakeCompleting and finish tell children
     * apart from handlers.
     */
    private static Job childOf(d62 node) {
        if (node instanceof ChildHandleNode) {
            return ((ChildHandleNode) node).job;
        }
        if (node instanceof ForeignChild) {
            return ((ForeignChild) node).child;
        }
        return null;
    }

    /** The parent is cancelling: this child cancels too (short name z). */
    @Override
    public final void parentCancelled(ParentJob parentJob) {
        // Throws IllegalStateException when the parent is neither cancelling nor final.
        cancelImpl(parentJob.getChildJobCancellationCause());
    }

    public final void z(h62 parentJob) {
        parentCancelled(parentJob);
    }

    /**
     * A child was cancelled with cause: a failure cancels this job too. Answers whether this job
     * takes care of the failure (short name D; a supervisor overrides it to return false).
     */
    public boolean D(Throwable cause) {
        // A child's plain cancellation counts as handled and leaves this job untouched.
        if (cause instanceof CancellationException) {
            return true;
        }
        // For example, a child failing with an IOException cancels this job, and the answer is
        // true only when this job accepted that cancellation and I() is true.
        return cancelImpl(cause) && I();
    }

    public final boolean childCancelled(Throwable cause) {
        return D(cause);
    }

    @Override
    public final CancellationException getChildJobCancellationCause() {
        Object state = _state;
        Throwable rootCause;
        if (state instanceof Pending) {
            rootCause = ((Pending) state).rootCause;
            if (rootCause == null) {
                throw new IllegalStateException("Cannot be cancelling child in this state: " + state);
            }
        } else if (state instanceof CompletedFailure) {
            rootCause = ((CompletedFailure) state).cause;
        } else {
            // A value completion has no root cause, so the exception carries the text Completed
            // and a null cause.
            rootCause = null;
        }
        // A CancellationException root is returned as it is; any other failure is wrapped, with
        // the failure kept as the cause.
        if (rootCause instanceof CancellationException) {
            return (CancellationException) rootCause;
        }
        CancellationException exception = new CancellationException("Parent job is " + stateString(state));
        exception.initCause(rootCause);
        return exception;
    }

    /** Tells the parent that this job is cancelling with cause; true when that is taken care of. */
    private boolean cancelParent(Throwable cause) {
        // Scoped jobs answer true without telling the parent at all.
        if (isScopedCoroutine()) {
            return true;
        }
        boolean isCancellation = cause instanceof CancellationException;
        Object handle = _parentHandle;
        // With no parent, only a cancellation counts as taken care of, so finish passes a failure
        // on to handleException.
        if (handle == null || handle == NON_DISPOSABLE) {
            return isCancellation;
        }
        // The parent link's b decides, and a cancellation counts as handled whatever b answers.
        return ((b90) handle).b(cause) || isCancellation;
    }

    private void awaitChild(Pending p, d62 childNode) {
        Job child = childOf(childNode);
        // There are three ways to learn that a child finished. Our own jobs take a ChildCompletion
        // node, kotlinx jobs take a completion lambda, and a node with no child counts as done at
        // once. Each node is installed to be called immediately, so an already finished child
        // lowers the count right away.
        if (child instanceof h62) {
            ((h62) child).install(new ChildCompletion(p), false, true);
        } else if (child != null) {
            child.invokeOnCompletion(false, true, cause -> {
                childDone(p, true);
                return Unit.INSTANCE;
            });
        } else {
            childDone(p, true);
        }
    }

    /** One awaited child is done; the last one finishes the job. */
    private Object childDone(Pending p, boolean fromChild) {
        synchronized (lock) {
            // A state that has already moved on means another path finished the job.
            if (_state != p) {
                return JobStates.COMPLETING_ALREADY;
            }
            // The decrement happens under the lock, so exactly one caller sees zero and runs
            // finish.
            p.waiting--;
            if (p.waiting > 0) {
                return JobStates.COMPLETING_WAITING;
            }
        }
        Object finalState = finish(p);
        // Only a child ending the wait calls afterCompletion here; a caller of tryMakeCompleting
        // receives the final state instead.
        if (fromChild) {
            afterCompletion(finalState);
        }
        return finalState;
    }

    // ---- cancelling ----

    @Override
    public final void cancel(CancellationException cause) {
        // A null cause becomes a new CancellationException carrying cancellationMessage().
        cancelImpl(cause != null ? cause : new CancellationException(cancellationMessage()));
    }

    /** Cancels with cause (kotlinx's hidden cancel(Throwable)). */
    public final boolean cancel(Throwable cause) {
        // A failure is first wrapped into a CancellationException, so it cancels this job rather
        // than failing it. The answer is always true.
        cancelImpl(toCancellationException(cause, null));
        return true;
    }

    /** Cancels with cause (a CancellationException, or a failure that fails this job). */
    public final boolean cancelImpl(Throwable cause) {
        // For J() jobs, cancelling first tries to complete at once with the cause as a failure;
        // only a job that is already completing falls through to makeCancelling.
        if (J()) {
            Object state = cancelMakeCompleting(cause);
            // Still waiting for children: the last one to finish will complete the job.
            if (state == JobStates.COMPLETING_WAITING) {
                return true;
            }
            if (state != JobStates.COMPLETING_ALREADY) {
                afterCompletion(state);
                return true;
            }
        }
        Object state = makeCancelling(cause);
        // False only when the job is already final or sealed.
        if (state == TOO_LATE_TO_CANCEL) {
            return false;
        }
        // Only a real final state, from a lazy job completed by this cancel, gets afterCompletion
        // here.
        if (state != JobStates.COMPLETING_ALREADY && state != JobStates.COMPLETING_WAITING) {
            afterCompletion(state);
        }
        return true;
    }

    private Object cancelMakeCompleting(Throwable cause) {
        synchronized (lock) {
            Object state = _state;
            // This is a pre-check only; tryMakeCompleting checks again under the lock, so a race
            // yields COMPLETING_ALREADY there.
            if (!(state instanceof Pending) || ((Pending) state).completing) {
                return JobStates.COMPLETING_ALREADY;
            }
        }
        return tryMakeCompleting(new CompletedFailure(cause));
    }

    private Object makeCancelling(Throwable cause) {
        List<d62> toNotify = null;
        synchronized (lock) {
            Object state = _state;
            if (!(state instanceof Pending)) {
                return TOO_LATE_TO_CANCEL;
            }
            Pending p = (Pending) state;
            // A sealed job can no longer be cancelled, so the cause is dropped.
            if (p.completing && p.waiting == 0) {
                return TOO_LATE_TO_CANCEL;
            }
            // A New job that is not completing records nothing here; it is handled after the lock
            // is released.
            if (p.active || p.completing) {
                if (p.rootCause == null) {
                    p.rootCause = cause;
                    p.exceptions.add(cause);
                    toNotify = cancellingNodes(p);
                } else {
                    // Later causes are only added as extra exceptions, and the root cause stays
                    // the first one.
                    addException(p, cause);
                }
            }
        }
        if (toNotify == null) {
            // Not started yet, or already cancelling.
            Object state = _state;
            // A New job never ran, so cancelling it moves it straight to completing with the cause
            // as a failure.
            if (state instanceof Pending && !((Pending) state).active && !((Pending) state).completing) {
                Object finalState = tryMakeCompleting(new CompletedFailure(cause));
                return finalState == JobStates.COMPLETING_ALREADY ? JobStates.COMPLETING_ALREADY : finalState;
            }
            // Nothing more to call, because the cause was only added to the list.
            return JobStates.COMPLETING_ALREADY;
        }
        // The job stays Pending after this; it completes when its body or its children finish.
        notifyCancelling(cause, toNotify);
        return JobStates.COMPLETING_ALREADY;
    }

    private static void addException(Pending p, Throwable exception) {
        // Duplicates are detected by identity rather than equals, so the same throwable object is
        // recorded only once.
        for (Throwable seen : p.exceptions) {
            if (seen == exception) {
                return;
            }
        }
        p.exceptions.add(exception);
    }

    @Override
    public final CancellationException getCancellationException() {
        Object state = _state;
        if (state instanceof Pending) {
            Throwable rootCause = ((Pending) state).rootCause;
            if (rootCause == null) {
                throw new IllegalStateException("Job is still new or active: " + this);
            }
            // While cancelling, a failure root is wrapped with a message naming the class; a final
            // failure uses cancellationMessage() instead.
            return toCancellationException(rootCause, getClass().getSimpleName() + " is cancelling");
        }
        if (state instanceof CompletedFailure) {
            return toCancellationException(((CompletedFailure) state).cause, null);
        }
        // A value completion still returns a new exception, describing normal completion.
        return new CancellationException(getClass().getSimpleName() + " has completed normally");
    }

    private CancellationException toCancellationException(Throwable cause, String message) {
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        // A null message falls back to cancellationMessage(), and the original failure stays
        // attached as the cause.
        CancellationException exception = new CancellationException(message != null ? message : cancellationMessage());
        exception.initCause(cause);
        return exception;
    }

    // ---- completing ----

    /**
     * Completes the job with proposed (a value, or a CompletedFailure). Returns the final state,
     * or JobStates.COMPLETING_WAITING while children still run (the last one finishes the job and
     * then calls afterCompletion). The job can be completed only once.
     */
    public final Object makeCompleting(Object proposed) {
        Object state = tryMakeCompleting(proposed);
        // Here, completing twice throws, carrying the proposed failure if there was one, whereas
        // tryMakeCompleting only answers.
        if (state == JobStates.COMPLETING_ALREADY) {
            throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with "
                    + proposed, proposed instanceof CompletedFailure ? ((CompletedFailure) proposed).cause : null);
        }
        return state;
    }

    /** makeCompleting, answering JobStates.COMPLETING_ALREADY instead of throwing. */
    public final Object tryMakeCompleting(Object proposed) {
        Throwable failure = proposed instanceof CompletedFailure ? ((CompletedFailure) proposed).cause : null;
        List<d62> toNotify = null;
        ArrayList<d62> children = new ArrayList<>();
        Pending p;
        synchronized (lock) {
            Object state = _state;
            // Once the job is completing, any second proposal is refused, so the first outcome
            // wins.
            if (!(state instanceof Pending) || ((Pending) state).completing) {
                return JobStates.COMPLETING_ALREADY;
            }
            p = (Pending) state;
            p.completing = true;
            p.proposed = proposed;
            // A failure proposal also starts cancelling, just as a cancel would.
            if (failure != null) {
                if (p.rootCause == null) {
                    p.rootCause = failure;
                    p.exceptions.add(failure);
                    toNotify = cancellingNodes(p);
                } else {
                    addException(p, failure);
                }
            }
            // Children are gathered under the lock; awaitChild installs on each one after the lock
            // is released.
            for (d62 node : p.nodes) {
                if (childOf(node) != null) {
                    children.add(node);
                }
            }
            // The extra one is this call's own share, removed by the childDone at the end, so
            // finish cannot run before every child is registered. For example, two children give
            // 3; the closing childDone makes 2, and the second child to finish brings it to 0.
            p.waiting = children.size() + 1;
        }
        if (toNotify != null) {
            // Cancel-time nodes and the parent hear of the failure before the children are
            // awaited.
            notifyCancelling(failure, toNotify);
        }
        for (d62 child : children) {
            awaitChild(p, child);
        }
        return childDone(p, false);
    }

    private Object finish(Pending p) {
        Object proposed;
        Throwable finalException;
        Object finalState;
        ArrayList<d62> toNotify = new ArrayList<>();
        synchronized (lock) {
            proposed = p.proposed;
            finalException = finalRootCause(p);
            // A proposed CompletedFailure is kept only when its cause is the chosen root. For
            // example, proposing the value 42 after a cancel gives a CompletedFailure of that
            // cancellation, not 42.
            if (finalException == null) {
                finalState = proposed;
            } else if (proposed instanceof CompletedFailure && ((CompletedFailure) proposed).cause == finalException) {
                finalState = proposed;
            } else {
                finalState = new CompletedFailure(finalException, false);
            }
            // Nodes already called when cancelling started are skipped, so each node is called at
            // most once.
            for (d62 node : p.nodes) {
                // Children were waited for; on a normal completion they are not told anything.
                if (!node.notified && (finalException != null || childOf(node) == null)) {
                    node.notified = true;
                    toNotify.add(node);
                }
            }
            // The list is cleared and the state switched together under the lock, so install sees
            // either the old Pending with its nodes or the final state.
            p.nodes.clear();
            _state = finalState;
        }
        if (finalException != null) {
            // The parent gets first refusal, and handleException runs only if the parent did not
            // take the failure.
            boolean handled = cancelParent(finalException) || handleException(finalException);
            if (handled) {
                ((CompletedFailure) finalState).makeHandled();
            }
        } else {
            onCancelling(null);
        }
        onCompleted(finalState);
        Object handle = _parentHandle;
        // The parent link is disposed once and replaced by NON_DISPOSABLE, so later checks see no
        // parent.
        if (handle instanceof b90) {
            ((b90) handle).dispose();
            _parentHandle = NON_DISPOSABLE;
        }
        CompletableJob m = mirror;
        if (m != null) {
            updateMirror(m, finalException);
        }
        // Handlers run last, after the hooks, the parent and the mirror, with the final cause or
        // null.
        notifyNodes(toNotify, finalException);
        return finalState;
    }

    /** The root cause: the first real failure if any, else the first cancellation (lock held). */
    private static Throwable finalRootCause(Pending p) {
        if (p.exceptions.isEmpty()) {
            return null;
        }
        // For example, exceptions [CancellationException c, IOException e1, IOException e2] give
        // root e1 with e2 suppressed into it, and c is not attached.
        Throwable root = p.exceptions.get(0);
        for (Throwable e : p.exceptions) {
            if (!(e instanceof CancellationException)) {
                root = e;
                break;
            }
        }
        // An identity set, so the root is never suppressed into itself and each throwable is
        // attached at most once.
        Set<Throwable> added = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        added.add(root);
        for (Throwable e : p.exceptions) {
            if (e != root && !(e instanceof CancellationException) && added.add(e)) {
                root.addSuppressed(e);
            }
        }
        return root;
    }

    // ---- join ----

    @Override
    public final Object join(Continuation<? super Unit> continuation) {
        if (isCompleted()) {
            // Already done: returns at once, but throws if the caller's own coroutine has been
            // cancelled.
            JobKt.ensureActive(continuation.getContext());
            return Unit.INSTANCE;
        }
        // Joining a lazy job starts it.
        start();
        return CancellableContinuationKt.suspendCancellableCoroutine(cont -> {
            DisposableHandle handle = invokeOnCompletion(false, true, cause -> {
                cont.resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            });
            // Cancelling the waiting caller disposes the handler, so it is not left installed on
            // this job.
            CancellableContinuationKt.disposeOnCancellation(cont, handle);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final SelectClause0 getOnJoin() {
        // An already completed job selects during registration; otherwise the job is started, and
        // a completion handler tries to select this clause.
        Function3<Object, SelectInstance<?>, Object, Unit> register = (clauseObject, select, param) -> {
            if (isCompleted()) {
                select.selectInRegistrationPhase(Unit.INSTANCE);
            } else {
                start();
                DisposableHandle handle = invokeOnCompletion(false, true, cause -> {
                    select.trySelect(this, Unit.INSTANCE);
                    return Unit.INSTANCE;
                });
                select.disposeOnCompletion(handle);
            }
            return Unit.INSTANCE;
        };
        return new SelectClause0Impl(this, register, null);
    }

    // ---- context element ----

    @Override
    public final CoroutineContext.Key<?> getKey() {
        // Registers under Job.Key, so the job is found in a coroutine context like any kotlinx
        // job.
        return Job.Key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    // ---- text ----

    private static String stateString(Object state) {
        if (state instanceof Pending) {
            return state.toString();
        }
        // A final state prints only Cancelled or Completed; the completion value itself is not
        // shown.
        return state instanceof CompletedFailure ? "Cancelled" : "Completed";
    }

    /** The name shown in toString. */
    protected String nameString() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        // Produces, for example, the form Name{Completing}@hexhash.
        return nameString() + '{' + stateString(_state) + "}@" + Integer.toHexString(System.identityHashCode(this));
    }

    // ---- nodes ----

    /** A plain completion handler function. */
    private static final class HandlerNode extends d62 {
        final Function1 handler;
        final boolean onCancelling;

        HandlerNode(Function1 handler, boolean onCancelling) {
            this.handler = handler;
            this.onCancelling = onCancelling;
        }

        @Override
        public boolean k() {
            // The flag chosen at installation decides between a cancel-time call and a completion
            // call.
            return onCancelling;
        }

        @Override
        public void l(Throwable cause) {
            handler.invoke(cause);
        }
    }

    /** The link to a child that is a kotlinx job rather than one of ours. */
    private static final class ForeignChild extends d62 implements b90 {
        final ChildJob child;

        ForeignChild(ChildJob child) {
            this.child = child;
        }

        @Override
        public boolean k() {
            // Always wants the cancel-time call, which hands j() to the kotlinx child's
            // parentCancelled.
            return true;
        }

        @Override
        public void l(Throwable cause) {
            child.parentCancelled(j());
        }

        @Override
        public boolean b(Throwable cause) {
            // Forwards the child's cancellation cause to D on j(), and its answer tells the child
            // whether the cause was taken.
            return j().D(cause);
        }
    }

    /** Tells this job that an awaited child completed. */
    private final class ChildCompletion extends d62 {
        final Pending pending;

        ChildCompletion(Pending pending) {
            this.pending = pending;
        }

        @Override
        public boolean k() {
            // Completion-time only, so a child counts as done when it completes, not when it
            // starts cancelling.
            return false;
        }

        @Override
        public void l(Throwable cause) {
            // Passes fromChild true, so this path also calls afterCompletion once it finishes the
            // job.
            childDone(pending, true);
        }
    }
}
