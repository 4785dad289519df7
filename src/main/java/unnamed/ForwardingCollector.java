/*
 * Holds the SendChannel given at construction as downstream; the forwarding happens wherever that
 * field is used.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/**
 * A flow collector that forwards each value into a channel (DispatchingAction.kt kind 7, as
 * kotlinx's channel-backed operators do): downstream gets the values, null sent as
 * Symbols.nullValue. (kt1)
 */
public class ForwardingCollector {
    public final SendChannel<Object> downstream;

    public ForwardingCollector(SendChannel<Object> downstream) {
        this.downstream = downstream;
    }
}
