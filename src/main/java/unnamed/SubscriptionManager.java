/*
 * Declares only abstract operations and holds no state; implementations decide how watch's
 * Disposable and the pairing of beginWatch with endWatch are kept.
 */
package unnamed;

/**
 * Keeps which values each channel watches (DownloadRecordStore.runAndWatch): watch(key) gives the
 * observer that records a value for key, beginWatch(key) / endWatch() bracket a run for key.
 * SingleChannelManager serves one channel and is promoted to a MultiChannelManager when a second
 * one comes.
 */
public abstract class SubscriptionManager {
    public abstract Disposable watch(ChannelKey key);

    public abstract void beginWatch(ChannelKey key);

    public abstract void endWatch();
}
