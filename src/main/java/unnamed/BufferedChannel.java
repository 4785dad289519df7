/*
 * Implements a lock-free coroutine channel: sends and receives each take a ticket from their own
 * atomic counter and meet in the cell with the same number. The senders counter shares one long
 * with the closed flag, so a send checks for closure and claims its cell in a single CAS, and
 * close() freezes the count it sees. Cells are reached through two segment heads, one per side,
 * which only move forward and use pointer counting so unused segments can be removed. Suspended
 * callers are resumed through cell states, and every receive result passes through ReceiveFrame.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

/**
 * The project's channel (the segment algorithm of kotlinx's BufferedChannel), for rendezvous
 * channels (capacity 0) and unlimited ones (Integer.MAX_VALUE). Cells live in a list of
 * ChannelSegments; the s-th send and the r-th receive meet in cell s == r. A sender finding its
 * receiver waiting hands it the element; a receiver finding its sender waiting resumes it and
 * takes the element; whoever comes first waits in the cell (an unlimited channel's sender never
 * waits: it leaves the element BUFFERED). Waiters are suspended coroutines (kotlinx
 * CancellableContinuation) or, for receivers, SelectInstances (SelectReceiveRegistrar registers
 * them). A cancelled waiter marks its cell interrupted, and its partner moves on to the next
 * cell. close() freezes the senders counter, closes the segment list and wakes every receiver
 * that waits in a cell no sender will reach.
 */
public class BufferedChannel implements SelectImpl, p30, sz {
    /** capacity of an unlimited channel (kotlinx Channel.UNLIMITED). */
    public static final int UNLIMITED = Integer.MAX_VALUE;

    /**
     * The closed flag sits above a 60-bit counter; for example, a status of CLOSED_BIT + 5 means
     * closed after five sends claimed cells.
     */
    private static final long CLOSED_BIT = 1L << 60;
    /**
     * The low 60 bits hold the senders count with the flag stripped.
     */
    private static final long COUNTER_MASK = CLOSED_BIT - 1;

    /** The senders counter with the closed flag (bit 60). */
    public static final AtomicLongFieldUpdater updater =
            AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "sendersAndCloseStatus");
    /** The receivers counter. */
    public static final AtomicLongFieldUpdater receiversUpdater =
            AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "receivers");
    /** The receivers' current segment. */
    public static final AtomicReferenceFieldUpdater segmentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "receiveSegment");
    /** The senders' current segment. */
    public static final AtomicReferenceFieldUpdater sendSegmentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "sendSegment");
    private static final AtomicReferenceFieldUpdater CLOSE_CAUSE =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "closeCause");

    /**
     * Stored as the close cause when close(null) is called, so the cause field stays non-null once
     * closed and a second close fails its CAS; closeCause() turns it into null because it is not a
     * Throwable.
     */
    private static final Object NO_CLOSE_CAUSE = new y61("NO_CLOSE_CAUSE", 4);
    /**
     * Returned by sendImpl and updateCellSend when the element was handed over or buffered, so
     * send can resume its waiter at once.
     */
    private static final Object SENT = new y61("SENT", 4);

    /**
     * Only 0 or UNLIMITED, as the constructor checks; updateCellSend buffers instead of waiting
     * only when this is UNLIMITED or the cell's receiver has already claimed it.
     */
    public final int capacity;
    /**
     * These five fields are reached through the field updaters by name, so renaming one without
     * its updater string fails when the class initialises.
     */
    private volatile long sendersAndCloseStatus;
    private volatile long receivers;
    private volatile Object receiveSegment;
    private volatile Object sendSegment;
    private volatile Object closeCause;

    /** The onReceiveCatching clause (see b()). */
    private final SelectClause1 onReceiveCatching;

    public BufferedChannel(int capacity) {
        if (capacity != 0 && capacity != UNLIMITED) {
            throw new IllegalArgumentException("BufferedChannel is rendezvous (0) or unlimited, not " + capacity);
        }
        this.capacity = capacity;
        // The first segment is pointed at by the send and the receive heads.
        ChannelSegment first = new ChannelSegment(0L, null, this, 2);
        this.sendSegment = first;
        this.receiveSegment = first;
        // Built once, so b() always returns the same clause; registration goes through
        // SelectReceiveRegistrar.
        this.onReceiveCatching = new SelectClause1(this, SelectReceiveRegistrar.INSTANCE,
                SelectReceiveCatchingFunction.INSTANCE, SelectClause1.NO_CANCELLATION_ACTION);
    }

    /**
     * A new channel as kotlinx's Channel(capacity, onBufferOverflow) makes one (what v33.d is for
     * mf1): rendezvous (0) or unlimited (Integer.MAX_VALUE), senders suspending (SUSPEND);
     * defaultMask bit 2 means no overflow policy was given.
     */
    public static BufferedChannel create(int capacity, int defaultMask, OverflowPolicy overflow) {
        // Bit 2 of defaultMask makes the overflow argument ignored; otherwise only null or SUSPEND
        // pass. For example, mask 0 with SUSPEND builds a channel, while mask 0 with any other
        // policy throws.
        if ((defaultMask & 2) == 0 && overflow != null && overflow != OverflowPolicy.SUSPEND) {
            throw new IllegalArgumentException("BufferedChannel suspends its senders; overflow " + overflow + " is not its policy");
        }
        return new BufferedChannel(capacity);
    }

    // ---- counters and state ----

    /** How many sends have claimed a cell (frozen when the channel closes). */
    public final long getSendersCounter() {
        return sendersAndCloseStatus & COUNTER_MASK;
    }

    /** How many receives have claimed a cell. */
    public final long getReceiversCounter() {
        return receivers;
    }

    /** True once close() was called: sending fails. */
    public final boolean isClosedForSend() {
        return (sendersAndCloseStatus & CLOSED_BIT) != 0;
    }

    /** True when closed and every element sent is taken or claimed: receiving gets CLOSED. */
    public final boolean isClosed() {
        // Reads the status once so the flag and the frozen count match. Closed after 5 sends with
        // receivers at 5 gives true; with receivers at 3, two cells are still owed to receivers,
        // so it gives false.
        long status = sendersAndCloseStatus;
        return (status & CLOSED_BIT) != 0 && receivers >= (status & COUNTER_MASK);
    }

    @Override
    public final Throwable closeCause() {
        // Both NO_CLOSE_CAUSE and a never-set null give null.
        Object cause = closeCause;
        return cause instanceof Throwable ? (Throwable) cause : null;
    }

    /** The onReceiveCatching select clause. */
    @Override
    public final SelectClause1 b() {
        return onReceiveCatching;
    }

    // ---- segments ----

    /**
     * The receivers' segment of id, found from start and made the receive head; null when the
     * receiver must claim another cell (the list is closed, or the segment of id was removed:
     * the receivers counter then skips its cells).
     */
    public final ChannelSegment findSegment(long id, ChannelSegment start) {
        ChannelSegment segment = findAndMoveForward(segmentUpdater, start, id);
        if (segment == null) {
            return null;
        }
        // The wanted segment was removed, so its cells are skipped. The receivers counter is
        // raised to the first cell of the found segment by a CAS loop that never lowers it and
        // stops once another receiver has raised it that far. With segment size S, a receiver at r
        // = 2S+3 that finds segment 4 sets receivers to at least 4S.
        if (segment.id > id) {
            long first = segment.id * ChannelSymbols.SEGMENT_SIZE;
            while (true) {
                long current = receivers;
                if (current >= first || receiversUpdater.compareAndSet(this, current, first)) {
                    break;
                }
            }
            return null;
        }
        return segment;
    }

    private ChannelSegment findSendSegment(long id, ChannelSegment start) {
        // Unlike findSegment, this does not push the senders counter forward; sendImpl simply
        // claims the next ticket.
        ChannelSegment segment = findAndMoveForward(sendSegmentUpdater, start, id);
        if (segment != null && segment.id > id) {
            // Its cells were all abandoned by their receivers: the sender claims a later cell.
            return null;
        }
        return segment;
    }

    private ChannelSegment findAndMoveForward(AtomicReferenceFieldUpdater head, ChannelSegment start, long id) {
        while (true) {
            // Retries when moveForward fails because the found segment was removed before the head
            // could point at it; a null result is passed straight back.
            ChannelSegment segment = ChannelSegments.findSegment(start, id);
            if (segment == null || moveForward(head, segment)) {
                return segment;
            }
        }
    }

    private boolean moveForward(AtomicReferenceFieldUpdater head, ChannelSegment to) {
        while (true) {
            ChannelSegment current = (ChannelSegment) head.get(this);
            // The head never moves backwards: a head already at or past the target counts as
            // success.
            if (current.id >= to.id) {
                return true;
            }
            // The target's pointer count is raised before the CAS; when that fails,
            // findAndMoveForward searches again.
            if (!to.tryIncPointers()) {
                return false;
            }
            if (head.compareAndSet(this, current, to)) {
                // The old head loses its pointer and is removed when decPointers reports that it
                // may be.
                if (current.decPointers()) {
                    current.remove();
                }
                return true;
            }
            // Another thread moved the head first, so this increment is undone and the head is
            // read again.
            if (to.decPointers()) {
                to.remove();
            }
        }
    }

    // ---- sending ----

    /** Sends element (suspends a rendezvous sender until its receiver takes it). */
    public Object send(Object element, Continuation continuation) {
        // The waiter is created before any cell is claimed so that sendImpl can store it in a
        // cell. SENT and CLOSED resume it at once; RETRY leaves it stored until a receiver resumes
        // it.
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        Object result = sendImpl(element, waiter);
        if (result == SENT) {
            waiter.resumeWith(Unit.INSTANCE);
        } else if (result == ChannelSymbols.CLOSED) {
            waiter.resumeWith(Preconditions.failure(sendException()));
        }
        // getResult gives the outcome if the waiter was already resumed, or COROUTINE_SUSPENDED
        // while it still waits.
        return waiter.getResult();
    }

    /** The exception a send to the closed channel throws. */
    private Throwable sendException() {
        Throwable cause = closeCause();
        // A cause given to close wins; after close(null), closeCause() is null and the default
        // exception is built instead.
        return cause != null ? cause : new ClosedSendChannelException("Channel was closed");
    }

    private Object sendImpl(Object element, CancellableContinuation waiter) {
        // Starts from the send head, read once; the local segment then follows this sender's own
        // tickets.
        ChannelSegment segment = (ChannelSegment) sendSegment;
        while (true) {
            long status;
            do {
                status = sendersAndCloseStatus;
                if ((status & CLOSED_BIT) != 0) {
                    return ChannelSymbols.CLOSED;
                }
            } while (!updater.compareAndSet(this, status, status + 1));
            long s = status & COUNTER_MASK;
            // Ticket to cell: with segment size S, s = 2S+3 is index 3 of segment 2.
            long id = s / ChannelSymbols.SEGMENT_SIZE;
            int index = (int) (s % ChannelSymbols.SEGMENT_SIZE);
            if (segment.id != id) {
                ChannelSegment found = findSendSegment(id, segment);
                if (found == null) {
                    // The segment for id is gone, so the sender claims a fresh ticket.
                    continue;
                }
                segment = found;
            }
            Object result = updateCellSend(segment, index, s, element, waiter);
            if (result == SENT) {
                segment.cleanup();
                return SENT;
            }
            if (result == ChannelSymbols.RETRY) {
                ChannelSegment cellSegment = segment;
                // The sender's cancellation handler gets index plus SEGMENT_SIZE, while
                // receiveImpl's gets the plain index, so ChannelSegment.onCancellation sees
                // different values for the two sides; changing either offset changes what it is
                // told.
                int cellIndex = index + ChannelSymbols.SEGMENT_SIZE;
                waiter.invokeOnCancellation(new CellCancellation(cellSegment, cellIndex));
                return ChannelSymbols.RETRY;
            }
            if (result == ChannelSymbols.CLOSED) {
                return ChannelSymbols.CLOSED;
            }
            // Broken cell: claim the next one.
            if (s < receivers) {
                segment.cleanup();
            }
        }
    }

    private Object updateCellSend(ChannelSegment segment, int index, long s, Object element, Object waiter) {
        // The element is written before any state change, so a receiver that sees BUFFERED or this
        // sender's waiter finds it in place.
        segment.storeElement(index, element);
        while (true) {
            Object state = segment.getState(index);
            if (state == null) {
                // With the receiver of this cell already on its way (or no limit), the element is
                // left for it; otherwise the sender waits in the cell.
                if (capacity == UNLIMITED || s < receivers) {
                    // A lost CAS re-reads the state, because a receiver or close may have filled
                    // the cell meanwhile.
                    if (segment.casState(index, null, ChannelSymbols.BUFFERED)) {
                        return SENT;
                    }
                } else if (segment.casState(index, null, waiter)) {
                    return ChannelSymbols.RETRY;
                }
            } else if (state == ChannelSymbols.INTERRUPTED_RCV) {
                // The receiver of this cell was cancelled: the element is dropped from the cell,
                // and SUSPEND makes sendImpl take another ticket.
                segment.cleanElement(index);
                return ChannelSymbols.SUSPEND;
            } else if (state == ChannelSymbols.CLOSED) {
                // close reached this cell first, so the send fails as on a closed channel.
                segment.cleanElement(index);
                return ChannelSymbols.CLOSED;
            } else {
                // The receiver of this cell waits here: hand it the element.
                segment.cleanElement(index);
                if (tryResumeReceiver(state, element)) {
                    segment.setState(index, ChannelSymbols.DONE_RCV);
                    return SENT;
                }
                // The receiver could not be resumed. The slot is counted as cleaned only if the
                // receiver's own cancellation had not already marked it, so it is counted once.
                if (segment.getAndSetState(index, ChannelSymbols.INTERRUPTED_RCV) != ChannelSymbols.INTERRUPTED_RCV) {
                    segment.onSlotCleaned();
                }
                return ChannelSymbols.SUSPEND;
            }
        }
    }

    private boolean tryResumeReceiver(Object receiver, Object element) {
        if (receiver instanceof SelectInstance) {
            return ((SelectInstance) receiver).trySelect(this, element);
        }
        CancellableContinuation continuation = (CancellableContinuation) receiver;
        // tryResume gives null when the continuation was already resumed or cancelled; a non-null
        // token must be passed to completeResume.
        Object token = continuation.tryResume(element, null);
        if (token == null) {
            return false;
        }
        continuation.completeResume(token);
        return true;
    }

    private static boolean tryResumeSender(Object sender) {
        // The same handshake for a waiting sender, which is resumed with Unit.
        CancellableContinuation continuation = (CancellableContinuation) sender;
        Object token = continuation.tryResume(Unit.INSTANCE, null);
        if (token == null) {
            return false;
        }
        continuation.completeResume(token);
        return true;
    }

    // ---- receiving ----

    /** The next element; a closed channel throws its close cause (or ClosedReceiveChannelException). */
    public Object receive(Continuation continuation) {
        return receiveImpl(continuation, false);
    }

    /** The next element as a ChannelResult.Value; a closed channel gives a Closed result. */
    public Object receiveCatching(Continuation continuation) {
        return receiveImpl(continuation, true);
    }

    private Object receiveImpl(Continuation continuation, boolean catching) {
        // The frame sits between the caller and the waiter, so a result delivered after suspension
        // also passes through deliver.
        ReceiveFrame frame = new ReceiveFrame(continuation, this, catching);
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        waiter.initCancellability();
        ChannelSegment segment = (ChannelSegment) segmentUpdater.get(this);
        while (true) {
            // Checked before each ticket, so once every sent element is taken, no receiver claims
            // a cell it would wait in forever; CLOSED then goes through deliver.
            if (isClosed()) {
                waiter.resumeWith(ChannelSymbols.CLOSED);
                break;
            }
            // Unlike the senders counter, the receivers counter has no flag, so a plain increment
            // claims the ticket.
            long r = receiversUpdater.getAndIncrement(this);
            long id = r / ChannelSymbols.SEGMENT_SIZE;
            int index = (int) (r % ChannelSymbols.SEGMENT_SIZE);
            if (segment.id != id) {
                ChannelSegment found = findSegment(id, segment);
                if (found == null) {
                    continue;
                }
                segment = found;
            }
            Object result = processResult(segment, index, r, waiter);
            if (result == ChannelSymbols.RETRY) {
                // The waiter now sits in the cell: getResult below returns COROUTINE_SUSPENDED,
                // and a sender or close resumes it later.
                waiter.invokeOnCancellation(new CellCancellation(segment, index));
                break;
            }
            if (result == ChannelSymbols.SUSPEND) {
                // Broken cell: when the sender of ticket r has already come and gone, the segment
                // is cleaned; either way, another ticket is claimed.
                if (r < getSendersCounter()) {
                    segment.cleanup();
                }
                continue;
            }
            segment.cleanup();
            // An element was taken, and resuming now lets getResult return it without suspending.
            waiter.resumeWith(result);
            break;
        }
        Object value = waiter.getResult();
        // A suspended receive returns COROUTINE_SUSPENDED and later finishes through
        // ReceiveFrame.invokeSuspend.
        return value == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? value : frame.deliver(value);
    }

    /**
     * The receive in cell index of segment (global index r) by waiter (a CancellableContinuation or a
     * SelectInstance): the element, RETRY when waiter was stored in the cell to wait, SUSPEND when
     * the cell is broken (claim another), FAILED when it would have to wait but has no waiter.
     */
    public final Object processResult(ChannelSegment segment, int index, long r, Object waiter) {
        while (true) {
            Object state = segment.getState(index);
            if (state == null) {
                if (waiter == null) {
                    // FAILED arises only with a null waiter, which receiveImpl never passes.
                    return ChannelSymbols.FAILED;
                }
                // Every failed CAS falls through and re-reads the cell, so the loop ends only on a
                // decided state.
                if (segment.casState(index, null, waiter)) {
                    return ChannelSymbols.RETRY;
                }
            } else if (state == ChannelSymbols.BUFFERED) {
                // The CAS from BUFFERED to DONE_RCV lets only one receiver take a buffered
                // element.
                if (segment.casState(index, ChannelSymbols.BUFFERED, ChannelSymbols.DONE_RCV)) {
                    Object element = segment.getElement(index);
                    segment.cleanElement(index);
                    return element;
                }
            } else if (state instanceof y61) {
                // INTERRUPTED_SEND (the sender gave up) or CLOSED (the channel took the cell).
                return ChannelSymbols.SUSPEND;
            } else if (segment.casState(index, state, ChannelSymbols.RESUMING_BY_RCV)) {
                // The sender of this cell waits here: resume it and take its element.
                Object element = segment.getElement(index);
                // RESUMING_BY_RCV, set just above, holds the cell while the element is read; it
                // then becomes DONE_RCV or INTERRUPTED_SEND.
                segment.cleanElement(index);
                if (tryResumeSender(state)) {
                    segment.setState(index, ChannelSymbols.DONE_RCV);
                    return element;
                }
                // The sender was cancelled before it could be resumed: the element is discarded,
                // the slot is counted as cleaned, and the receiver tries another ticket.
                segment.setState(index, ChannelSymbols.INTERRUPTED_SEND);
                segment.onSlotCleaned();
                return ChannelSymbols.SUSPEND;
            }
        }
    }

    // ---- closing ----

    /**
     * Closes the channel: later sends fail (with cause, or ClosedSendChannelException), receivers
     * get the elements already sent and then CLOSED. False when it was already closed.
     */
    public boolean close(Throwable cause) {
        // Only the first close stores a cause and goes on; a racing or repeated close returns
        // false here.
        if (!CLOSE_CAUSE.compareAndSet(this, null, cause != null ? cause : NO_CLOSE_CAUSE)) {
            return false;
        }
        long status;
        do {
            status = sendersAndCloseStatus;
        } while (!updater.compareAndSet(this, status, status | CLOSED_BIT));
        long senders = status & COUNTER_MASK;
        // No segment can be added from now on; every cell at or after `senders` gets no sender.
        ChannelSegment start = (ChannelSegment) segmentUpdater.get(this);
        ChannelSegment sendHead = (ChannelSegment) sendSegmentUpdater.get(this);
        if (sendHead.id > start.id) {
            start = sendHead;
        }
        ChannelSegment segment = ChannelSegments.closeList(start);
        // Walks back from the end, closing cells from the highest index down, and stops at the
        // first cell below senders, because that cell has a sender. For example, with senders =
        // 2S+1, segment 2's indices S-1 through 1 are closed and the walk returns at index 0.
        while (segment != null && segment.id >= 0) {
            for (int index = ChannelSymbols.SEGMENT_SIZE - 1; index >= 0; index--) {
                if (segment.id * ChannelSymbols.SEGMENT_SIZE + index < senders) {
                    return true;
                }
                closeCell(segment, index);
            }
            segment = (ChannelSegment) LockFreeLinkedListNode.PREV_UPDATER.get(segment);
        }
        return true;
    }

    private void closeCell(ChannelSegment segment, int index) {
        while (true) {
            Object state = segment.getState(index);
            if (state == null) {
                // An empty cell becomes CLOSED, so a receiver arriving later gets SUSPEND,
                // re-checks isClosed and receives CLOSED.
                if (segment.casState(index, null, ChannelSymbols.CLOSED)) {
                    return;
                }
            } else if (state instanceof y61) {
                // States of class y61 are left unchanged.
                return;
            } else if (segment.casState(index, state, ChannelSymbols.CLOSED)) {
                // A receiver waits in a cell no sender will reach.
                if (state instanceof SelectInstance) {
                    ((SelectInstance) state).trySelect(this, ChannelSymbols.CLOSED);
                } else {
                    // A waiting receiver is resumed with CLOSED, which ReceiveFrame.deliver turns
                    // into the closed outcome; a select instance gets CLOSED through trySelect.
                    CancellableContinuation continuation = (CancellableContinuation) state;
                    Object token = continuation.tryResume(ChannelSymbols.CLOSED, null);
                    if (token != null) {
                        continuation.completeResume(token);
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "BufferedChannel(capacity=" + capacity + ", senders=" + getSendersCounter() + ", receivers=" + receivers
                + (isClosedForSend() ? ", closed" : "") + ')';
    }

    /** Marks a waiter's cell interrupted when its coroutine is cancelled. */
    private static final class CellCancellation implements Function1 {
        private final ChannelSegment segment;
        private final int index;

        CellCancellation(ChannelSegment segment, int index) {
            this.segment = segment;
            this.index = index;
        }

        @Override
        public Object invoke(Object cause) {
            // The handler's cause is cast to Throwable and handed to the segment together with the
            // cell index as the caller encoded it.
            segment.onCancellation(index, (Throwable) cause);
            return Unit.INSTANCE;
        }
    }

    /** The frame a receive resumes through: turns CLOSED into the closed outcome. */
    private static final class ReceiveFrame extends Continuation2 {
        private final BufferedChannel channel;
        private final boolean catching;

        ReceiveFrame(Continuation completion, BufferedChannel channel, boolean catching) {
            super(completion);
            this.channel = channel;
            this.catching = catching;
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Runs after a suspended receive resumes: a failure result is rethrown here, and any
            // other value is delivered like an immediate one.
            Preconditions.throwOnFailure(result);
            return deliver(result);
        }

        Object deliver(Object value) {
            // With catching, both outcomes are wrapped in ChannelResult.Value, and Closed holds
            // the cause, which is null after close(null). A plain receive instead throws the
            // cause, or ClosedReceiveChannelException when there is none.
            if (value == ChannelSymbols.CLOSED) {
                Throwable cause = channel.closeCause();
                if (catching) {
                    return new ChannelResult.Value(new ChannelResult.Closed(cause));
                }
                throw Results.rethrow(cause != null ? cause : new ClosedReceiveChannelException("Channel was closed"));
            }
            return catching ? new ChannelResult.Value(value) : value;
        }
    }
}
