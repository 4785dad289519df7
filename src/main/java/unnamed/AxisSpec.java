/*
 * Holds one chart axis and normalises its inputs when constructed: bounds become Doubles, a
 * missing category list becomes an empty one, and a missing scale is inferred. of() accepts any
 * value and returns it when it is already a spec, or else a spec with no title, bounds or
 * categories.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A chart axis: title, numeric range (null ends are worked out from the data), category labels
 * (empty for numeric axes) and scale (type: {@link Scale#Category} or {@link Scale#Linear}).
 * min/max are doubles (diagram2: the chart drawing reads them so); the constructor takes any number.
 */
public class AxisSpec implements Anchor {
    public final String title;
    public final Double min;
    public final Double max;
    public final List categories;
    public final AxisType type;

    public AxisSpec(String title, Number min, Number max, List categories) {
        this(title, min, max, categories, null);
    }

    /** With an explicit scale; null means linear when a bound is given and there are no categories, otherwise category. */
    public AxisSpec(String title, Number min, Number max, List categories, AxisType type) {
        this.title = title;
        // Any Number is widened this way, so an Integer 5 is stored as 5.0.
        this.min = min != null ? Double.valueOf(min.doubleValue()) : null;
        this.max = max != null ? Double.valueOf(max.doubleValue()) : null;
        this.categories = categories != null ? categories : Collections.emptyList();
        // Example: no categories and min 0 gives Linear; categories [a, b] with min 0 gives
        // Category; no bounds and no categories gives Category.
        this.type = type != null ? type
                : this.categories.isEmpty() && (min != null || max != null) ? Scale.Linear : Scale.Category;
    }

    public static AxisSpec of(Object axis) {
        return axis instanceof AxisSpec ? (AxisSpec) axis : new AxisSpec(null, null, null, null);
    }
}
