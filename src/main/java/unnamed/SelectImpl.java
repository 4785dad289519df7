/*
 * Gives clause result processing a view of a channel: the shared state updater and the close
 * cause.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * A channel as a select clause's result processing sees it (SelectReceiveCatchingFunction):
 * stateUpdater is the channel's senders-and-close-status counter (BufferedChannel.updater),
 * closeCause() why it was closed. BufferedChannel implements it.
 */
public interface SelectImpl {
    /**
     * Interface fields are implicitly static and final, so this is one updater bound to
     * BufferedChannel, shared by every implementer.
     */
    AtomicLongFieldUpdater stateUpdater = BufferedChannel.updater;

    /** The cause the channel was closed with; null while open or when closed normally. */
    Throwable closeCause();
}
