/*
 * A plain holder. The one-argument constructor starts a new, empty ArrayList of events to append
 * to, and the other stores the caller's list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One Mermaid timeline period ("2021 : event : event"): the period text and its events in order. */
public class TimelineItem {
    public final String period;
    public final List events;

    public TimelineItem(String period) {
        this(period, new ArrayList());
    }

    public TimelineItem(String period, List events) {
        this.period = period;
        this.events = events;
    }
}
