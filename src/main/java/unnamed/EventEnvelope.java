/*
 * Immutable carrier that wraps an event of any type so it can be delivered on a channel.
 */
package unnamed;

/** An event as it travels on a channel. */
public final class EventEnvelope {
    public final Object event;

    public EventEnvelope(Object event) {
        this.event = event;
    }
}
