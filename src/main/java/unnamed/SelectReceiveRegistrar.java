/*
 * Registers a select clause for receiving from a BufferedChannel, exposed as a singleton
 * three-argument function reference. invoke claims the next receive slot by incrementing the
 * channel's receivers counter, finds the segment holding that slot, and lets the channel process
 * it. The outcome is stored as the select result; on RETRY the segment and index are recorded on
 * the select instance instead. A closed channel ends the loop with the CLOSED marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveRegistrar extends AbstractDrawer implements ComposeLambda {
    public static final SelectReceiveRegistrar INSTANCE = new SelectReceiveRegistrar(3, BufferedChannel.class, "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectReceiveRegistrar(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BufferedChannel bufferedChannel = (BufferedChannel) obj;
        SelectInstance selectInstance = (SelectInstance) obj2;
        AtomicLongFieldUpdater atomicLongFieldUpdater = BufferedChannel.updater;
        bufferedChannel.getClass();
        // The search starts at the channel's current receive segment and moves forward as claimed
        // slots fall into later segments.
        ChannelSegment channelSegment = (ChannelSegment) BufferedChannel.segmentUpdater.get(bufferedChannel);
        while (true) {
            // A closed channel stores the CLOSED marker as the select result and leaves the loop.
            if (bufferedChannel.isClosed()) {
                selectInstance.result = ChannelSymbols.CLOSED;
            } else {
                long andIncrement = BufferedChannel.receiversUpdater.getAndIncrement(bufferedChannel);
                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                // Splits the claimed counter into a segment id and a cell index; with a segment
                // size of 32, for example, counter 70 gives segment 2 and index 6.
                long segmentId = andIncrement / segmentSize;
                int i = (int) (andIncrement % segmentSize);
                ChannelSegment segment;
                if (channelSegment.id != segmentId) {
                    segment = bufferedChannel.findSegment(segmentId, channelSegment);
                    // A null segment means the slot cannot be reached, so the loop claims a fresh
                    // one.
                    if (segment == null) {
                        continue;
                    }
                } else {
                    segment = channelSegment;
                }
                Object processResult = bufferedChannel.processResult(segment, i, andIncrement, selectInstance);
                // RETRY does not produce a result; instead the select instance keeps the segment
                // and index, and the method returns.
                if (processResult == ChannelSymbols.RETRY) {
                    if (selectInstance != null) {
                        selectInstance.segment = segment;
                        selectInstance.index = i;
                    }
                } else {
                    if (processResult == ChannelSymbols.SUSPEND) {
                        // The segment is cleaned up only when the claimed slot lies below the
                        // current receivers counter; the loop then carries on from this segment.
                        if (andIncrement < bufferedChannel.getReceiversCounter()) {
                            segment.cleanup();
                        }
                        channelSegment = segment;
                        continue;
                    }
                    // FAILED is logged and the method returns null instead of the unit value.
                    if (processResult == ChannelSymbols.FAILED) {
                        Logger3.log("unexpected");
                        return null;
                    }
                    // Any other outcome is stored as the select result after the segment is
                    // cleaned up.
                    segment.cleanup();
                    selectInstance.result = processResult;
                }
            }
            return UnitValue.INSTANCE;
        }
    }
}
