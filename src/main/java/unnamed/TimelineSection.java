/*
 * A plain holder. The one-argument constructor starts a new, empty ArrayList of items to append
 * to, and the other stores the caller's list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A Mermaid timeline section: its title and its items (time periods) in order. */
public class TimelineSection {
    public final String title;
    public final List items;

    public TimelineSection(String title) {
        this(title, new ArrayList());
    }

    public TimelineSection(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
