/*
 * An immutable pair of a name and a TextLabel, with a toString that prints both; neither is
 * checked for null.
 */
package unnamed;

/** A track of a timeline IR (a Mermaid timeline section): its name (the id elements refer to) and label. */
public class TimelineTrack {
    public final String name;
    public final TextLabel label;

    public TimelineTrack(String name, TextLabel label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public String toString() {
        return "TimelineTrack(name=" + this.name + ", label=" + this.label + ")";
    }
}
