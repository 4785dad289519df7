/*
 * Carries one back-gesture event to the code that reacts to it. The phase holds the event, and the
 * event holds the progress and swipe edge, both fixed at construction.
 */
package unnamed;

/** A back gesture is running: how far (progress 0..1) and from which edge (swipeEdge: 0 left, 1 right, 2 none). */
public final class InProgressPhase {
    /** A back gesture event. */
    public static final class Event {
        public final float progress;
        public final int swipeEdge;

        public Event(float progress, int swipeEdge) {
            this.progress = progress;
            this.swipeEdge = swipeEdge;
        }
    }

    public final Event event;

    public InProgressPhase(Event event) {
        this.event = event;
    }
}
