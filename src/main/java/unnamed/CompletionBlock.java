/*
 * Buffers messages for one receiver and hands them over one per call, in arrival order.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.functions.Function1;

/**
 * The messenger of one download task (the downloader's FileDownloadMessenger): state messages wait
 * in {@link #queue}; handoverMessage() takes the oldest and gives it to {@link #receiver}.
 */
public final class CompletionBlock {
    public final LinkedBlockingQueue<BlockMessage> queue = new LinkedBlockingQueue<>();
    public final Function1 receiver;

    public CompletionBlock(Function1 receiver) {
        this.receiver = receiver;
    }

    /** Delivers the oldest waiting message, if any. */
    public void handoverMessage() {
        // poll returns null at once on an empty queue rather than blocking, so a call with nothing
        // waiting does nothing.
        BlockMessage message = queue.poll();
        if (message != null) {
            receiver.invoke(message);
        }
    }
}
