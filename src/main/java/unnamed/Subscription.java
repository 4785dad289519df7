/*
 * An immutable pair that links a subscriber object with the channel id that watches it; both
 * fields are set once and are final.
 */
package unnamed;

/** One watched value and the channel that watches it (a MultiChannelManager entry). */
public final class Subscription {
    public final Object subscriber;
    public final ChannelId channel;

    public Subscription(Object subscriber, ChannelId channel) {
        this.subscriber = subscriber;
        this.channel = channel;
    }
}
