/*
 * Collects subscriptions through the callbacks that watch returns and keeps an active flag set by
 * activate or beginWatch; endWatch does nothing.
 */
package unnamed;

import java.util.ArrayList;

/** A SubscriptionManager of several channels: one Subscription per watched value and channel. */
public final class MultiChannelManager extends SubscriptionManager {
    public final ArrayList subscriptions = new ArrayList();
    public boolean active;

    /** Starts serving (after the subscriptions of a single-channel manager were moved in). */
    public void activate() {
        active = true;
    }

    @Override
    public Disposable watch(ChannelKey key) {
        // Each call of the returned callback appends one Subscription pairing the value with this
        // key, so repeated values give duplicate entries.
        return new Disposable() {
            @Override
            public Object invoke(Object value) {
                subscriptions.add(new Subscription(value, key));
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    @Override
    public void beginWatch(ChannelKey key) {
        // Sets the same flag as activate, whatever the key.
        active = true;
    }

    @Override
    public void endWatch() {
    }
}
