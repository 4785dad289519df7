/*
 * An immutable record of one span. TimingBuilder keeps an unfinished span with a null end, and at
 * the next state change replaces it with a copy whose end is set, never before its start.
 */
package unnamed;

/** A PlantUML timing state span (s7): track id, state, start, end (null while open), text and boundary marker. */
public class TimingEvent {
    public final String track;
    public final String state;
    public final long start;
    public final Long end;
    public final String text;
    public final String boundary;

    public TimingEvent(String track, String state, long start, Long end, String text, String boundary) {
        this.track = track;
        this.state = state;
        this.start = start;
        this.end = end;
        this.text = text;
        this.boundary = boundary;
    }

    /** Kotlin's default-argument form: mask bit 16 leaves text null, bit 32 the boundary. */
    public TimingEvent(String track, String state, long start, Long end, String text, String boundary, int mask) {
        // For example, mask 48 clears both text and boundary; other bits change nothing.
        this(track, state, start, end, (mask & 16) != 0 ? null : text, (mask & 32) != 0 ? null : boundary);
    }
}
