/*
 * Single-method callback that receives the target channel and the wrapped event together.
 */
package unnamed;

/** Announces an event on a channel (the consent check announces consent with it). */
public interface EventDispatcher {
    void dispatch(ConsentChannel channel, EventEnvelope envelope);
}
