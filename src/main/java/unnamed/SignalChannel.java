/*
 * Passes a latest-only signal from any number of senders to a suspending receiver. offer replaces
 * any unread signal, receive waits for one, and close ends the stream.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * A conflated signal channel (kotlinx Channel(CONFLATED)): offers never wait, and a receiver sees
 * at most the latest signal since it last received.
 */
public final class SignalChannel {
    public final Channel channel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);

    /** Sends element without waiting (a conflated channel always has room); false once it is closed. */
    @SuppressWarnings("deprecation")
    public boolean offer(Object element) {
        try {
            // Any throwable from the deprecated offer is turned into false, so callers only ever
            // see a boolean and never an exception.
            return channel.offer(element);
        } catch (Throwable closed) {
            return false;
        }
    }

    /** Suspends until a signal arrives. */
    public Object receive(Continuation continuation) {
        return channel.receive(continuation);
    }

    public void close() {
        // Closing with a null cause marks a normal close; later offers then report false.
        channel.close(null);
    }
}
