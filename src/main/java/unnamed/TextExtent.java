/*
 * Adds no state; both constructors pass width, height and an optional baseline straight to
 * TextMetrics.
 */
package unnamed;

/** A measured text size under the name the ERD renderer uses. */
public class TextExtent extends TextMetrics {
    public TextExtent(float width, float height, float baseline) {
        super(width, height, baseline);
    }

    public TextExtent(float width, float height) {
        super(width, height);
    }
}
