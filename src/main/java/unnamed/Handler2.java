/*
 * Single-method receiver: handle is called once with each event to deliver.
 */
package unnamed;

/** A receiver of app events (what an EventEmitter hands each event to). */
public interface Handler2 {
    void handle(Event event);
}
