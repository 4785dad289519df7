/*
 * Holds one immutable element whose alias fields are filled from the same constructor arguments,
 * so name, trackName, timeSlot and attributes always equal id, trackId, range and payload, and
 * group and span equal trackId and range.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An element of a time-based IR: id, label, time range, the id of the track/section it sits on,
 * the ids (NodeId) it depends on, and a payload ("gantt.kind", "gantt.tags", ...).
 */
public class TimeElement implements DiagramElement {
    public final String id;
    public final TextLabel label;
    public final TimeRange range;
    public final String trackId;
    public final List dependencies;
    public final Map payload;
    /** The same values under the names the timeline layout reads: name = id, trackName = trackId, timeSlot = range, attributes = payload. */
    public final String name;
    public final String trackName;
    public final TimeRange timeSlot;
    public final Map attributes;
    /** The track (group) and time span under TimelineRenderer's names (s7). */
    public final String group;
    public final TimeRange span;

    public TimeElement(String id, TextLabel label, TimeRange range, String trackId, List dependencies, Map payload) {
        this.id = id;
        this.label = label;
        this.range = range;
        this.trackId = trackId;
        // Null dependencies or payload become empty collections, so readers need no null checks.
        this.dependencies = dependencies != null ? dependencies : Collections.emptyList();
        this.payload = payload != null ? payload : Collections.emptyMap();
        this.name = id;
        this.trackName = trackId;
        this.timeSlot = range;
        // attributes holds the same map object as payload, after the null replacement.
        this.attributes = this.payload;
        this.group = trackId;
        this.span = range;
    }

    public TimeElement(String id, TextLabel label, TimeRange range, String trackId, Map payload) {
        this(id, label, range, trackId, null, payload);
    }
}
