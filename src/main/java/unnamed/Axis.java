/*
 * Wraps an AxisSpec around a TextLabel title: the spec keeps the label's text as its title, and
 * the label itself stays in the label field.
 */
package unnamed;

import java.util.List;

/** A chart axis as the PlantUML chart snapshot builds it: title label, scale, range and labels. */
public class Axis extends AxisSpec {
    public final TextLabel label;

    public Axis(TextLabel title, Scale scale, Double min, Double max, List labels) {
        // A null title gives a null spec title.
        super(title != null ? title.text : null, min, max, labels, scale);
        this.label = title;
    }

    /** A numeric (linear) axis. */
    public Axis(TextLabel title, Double min, Double max) {
        this(title, Scale.Linear, min, max, null);
    }
}
