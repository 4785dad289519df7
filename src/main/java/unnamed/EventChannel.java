/*
 * Java-side wrapper over one kotlinx Channel, which the public channel field exposes, so Kotlin
 * and Java callers share the same queue and each element still reaches exactly one receiver. send
 * and emit are the same call: both suspend through the given Continuation and return the channel's
 * own result, which is either Unit or the coroutine suspension marker. tryEmit never suspends.
 * receive waits for the next element, and close ends sending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A channel of events: each event sent is received once, by one receiver. A kotlinx Channel
 * (field channel) does the work; Kotlin code and kotlinx operators (receiveAsFlow) use that.
 */
public final class EventChannel implements UpdateChannel {
    public final Channel channel;

    /**
     * capacity as kotlinx's Channel(capacity): 0 rendezvous, -1 conflated, -2 buffered (64),
     * Integer.MAX_VALUE unlimited, otherwise a buffer of that size; overflow applies when full.
     */
    public EventChannel(int capacity, BufferOverflow overflow) {
        // A null third argument means no callback runs for elements the channel drops.
        this.channel = ChannelKt.Channel(capacity, overflow, null);
    }

    /** As above, with onUndeliveredElement told of each element the channel drops (null: none). (s4e) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public EventChannel(int capacity, BufferOverflow overflow, kotlin.jvm.functions.Function1 onUndeliveredElement) {
        this.channel = ChannelKt.Channel(capacity, overflow, onUndeliveredElement);
    }

    /** Sends element, suspending while the buffer is full (with SUSPEND). */
    public Object send(Object element, Continuation continuation) {
        return channel.send(element, continuation);
    }

    /** send under the name a shared flow gives it. */
    public Object emit(Object element, Continuation continuation) {
        return channel.send(element, continuation);
    }

    /** Sends element if that needs no waiting; false when the buffer is full or it is closed. */
    @SuppressWarnings("deprecation")
    public boolean tryEmit(Object element) {
        try {
            // offer returns false on a full buffer and throws once the channel is closed; the
            // catch folds that throw into false as well, so callers only ever see a boolean.
            return channel.offer(element);
        } catch (Throwable closed) {
            return false;
        }
    }

    /** The next element, suspending until there is one. */
    public Object receive(Continuation continuation) {
        return channel.receive(continuation);
    }

    /** Closes the channel: elements already sent can still be received. */
    public boolean close(Throwable cause) {
        // Per kotlinx, this returns true only for the call that actually closed the channel; a
        // null cause closes it normally.
        return channel.close(cause);
    }

    @Override
    public String toString() {
        return "EventChannel(" + channel + ')';
    }
}
