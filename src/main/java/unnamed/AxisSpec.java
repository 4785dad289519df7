package unnamed;

import java.util.Collections;
import java.util.List;

/** A chart axis: title, numeric range (null ends are worked out from the data) and category labels (empty for numeric axes). */
public class AxisSpec implements Anchor {
    public final String title;
    public final Float min;
    public final Float max;
    public final List categories;

    public AxisSpec(String title, Float min, Float max, List categories) {
        this.title = title;
        this.min = min;
        this.max = max;
        this.categories = categories != null ? categories : Collections.emptyList();
    }

    public static AxisSpec of(Object axis) {
        return axis instanceof AxisSpec ? (AxisSpec) axis : new AxisSpec(null, null, null, null);
    }
}
