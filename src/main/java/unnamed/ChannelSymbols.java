/*
 * Defines the segment size and the shared marker objects of the segment-based channel. Each marker
 * is its own y61 instance, so identity tells them apart, and ChannelSegment.onCancellation
 * compares a cell's state with == against RESUMING_BY_RCV and leaves any y61 state alone.
 * SEGMENT_SIZE also sets how cancellation indexes split: ChannelSegment treats an index of 32 or
 * more as the sender of the cell 32 lower. The public markers are results that code outside the
 * channel reads, while the package-private ones appear only as cell states.
 */
package unnamed;

/**
 * Constants and cell markers of the project's segment-based channel (BufferedChannel). A channel's
 * cells live in segments of SEGMENT_SIZE; the i-th send and the i-th receive meet in cell i.
 * <p>
 * The results of BufferedChannel.processResult, as SelectReceiveRegistrar reads them: RETRY means
 * the receiver was stored in the cell and waits there for its sender (the registrar records the
 * cell on the select); SUSPEND means the cell is broken (its sender gave up, or the channel closed
 * it) and the receiver must claim another one; FAILED means the cell holds nothing and no waiter
 * could be stored. Any other value is the element received.
 */
public final class ChannelSymbols {
    /** Cells per segment. */
    public static final int SEGMENT_SIZE = 32;

    /**
     * A closed channel: what a receive clause gets when no element will come (the same object as
     * SelectConstants.NO_RESULT), and the mark of a cell the closing channel took.
     */
    public static final y61 CLOSED = new y61("CHANNEL_CLOSED", 4);
    /** processResult: the waiter was stored in its cell. */
    public static final y61 RETRY = new y61("STORED", 4);
    /** processResult: the cell is broken; claim another one. */
    public static final y61 SUSPEND = new y61("BROKEN", 4);
    /** processResult: nothing to receive and no waiter to store. */
    public static final y61 FAILED = new y61("NO_WAITER", 4);

    /** Cell: a sender left its element without waiting (a receiver already claimed the cell, or the buffer is unlimited). */
    static final y61 BUFFERED = new y61("BUFFERED", 4);
    /** Cell: its receiver took the element. */
    static final y61 DONE_RCV = new y61("DONE_RCV", 4);
    /** Cell: a receiver is resuming the sender waiting here. */
    static final y61 RESUMING_BY_RCV = new y61("RESUMING_BY_RCV", 4);
    /** Cell: the sender waiting here was cancelled. */
    static final y61 INTERRUPTED_SEND = new y61("INTERRUPTED_SEND", 4);
    /** Cell: the receiver waiting here was cancelled, or its select chose another clause. */
    static final y61 INTERRUPTED_RCV = new y61("INTERRUPTED_RCV", 4);

    /**
     * Not instantiable; every member is static.
     */
    private ChannelSymbols() {
    }
}
