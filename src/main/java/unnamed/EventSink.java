/*
 * One-method receiver that takes each posted Event; the implementation decides where it goes.
 */
package unnamed;

/** Where app events go (DiagramStyles.eventSink, registered by the app; none: events are dropped). */
public interface EventSink {
    void post(Event event);
}
