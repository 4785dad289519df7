/*
 * Tracks one channel and the values watched through it. A lone value is stored in a field, and the
 * manager switches to a set only once a second, different value arrives, so a single value needs
 * no set.
 */
package unnamed;

/**
 * A SubscriptionManager of one channel: the first value watched is kept in subscriber, more go to
 * the subscribers set (which then holds them all).
 */
public final class SingleChannelManager extends SubscriptionManager {
    public ChannelId channel;
    public Object subscriber;
    public ObjectHashSet subscribers;

    @Override
    public Disposable watch(ChannelKey key) {
        return new Disposable() {
            @Override
            public Object invoke(Object value) {
                // Each call of the returned handle adds its argument; the key passed to watch is
                // not used.
                add(value);
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    private void add(Object value) {
        // Once the set exists, every value goes there and subscriber is left as it was. For
        // example, watching a, a, b stores a, ignores the second a as equal, and then builds the
        // set {a, b}.
        if (subscribers != null) {
            subscribers.add(value);
        } else if (subscriber == null) {
            subscriber = value;
        } else if (!subscriber.equals(value)) {
            subscribers = new ObjectHashSet();
            subscribers.add(subscriber);
            subscribers.add(value);
        }
    }

    @Override
    public void beginWatch(ChannelKey key) {
        // Only the first key is kept; later calls leave the channel unchanged until release clears
        // it.
        if (channel == null) {
            channel = key;
        }
    }

    @Override
    public void endWatch() {
    }

    /** Drops the channel and everything watched (after a promotion). */
    public void release() {
        channel = null;
        subscriber = null;
        subscribers = null;
    }
}
