package unnamed;

/** Identifies the channel a SubscriptionManager watches states for (compared with equals). */
public interface ChannelId {
}
