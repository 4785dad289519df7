/*
 * Builds EventChannel instances for callers that pass kotlinx-style default masks.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/** Makes event channels (kotlinx Channel(capacity, onBufferOverflow, onUndeliveredElement)). */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    /**
     * A channel of capacity (-2 buffered, ...); defaultMask bit 1 leaves the overflow at SUSPEND,
     * bit 2 leaves out an undelivered-element handler (kotlinx's defaults).
     */
    public static EventChannel create(int capacity, int defaultMask, Object onUndeliveredElement) {
        // A handler is allowed only when mask value 4 is set, and even then it is not handed to
        // the channel; the overflow is always SUSPEND, whatever mask value 2 says.
        if (onUndeliveredElement != null && (defaultMask & 4) == 0) {
            throw new IllegalArgumentException("undelivered-element handlers are not used by this app");
        }
        return new EventChannel(capacity, BufferOverflow.SUSPEND);
    }
}
