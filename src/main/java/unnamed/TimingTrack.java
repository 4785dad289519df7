/*
 * A plain carrier filled by TimingBuilder. Each constraint or message line gives one instance,
 * with an id numbered in parse order, a range whose start is never after its end, and a property
 * map made fresh for that line.
 */
package unnamed;

import java.util.Map;

/**
 * An extra PlantUML timing element on a track of its own (s7): a constraint ("A@0 &lt;-&gt; @50 : text",
 * track "timing:track:constraints") or a message ("A -&gt; B : text", track "timing:track:events"):
 * id, label, time range, track id and properties ("timing.track" names the track; "timing.from",
 * "timing.to", "timing.target" the participants).
 */
public class TimingTrack {
    public final String id;
    public final String label;
    public final TimeRange range;
    public final String trackId;
    public final Map properties;

    public TimingTrack(String id, String label, TimeRange range, String trackId, Map properties) {
        this.id = id;
        this.label = label;
        this.range = range;
        this.trackId = trackId;
        this.properties = properties;
    }
}
