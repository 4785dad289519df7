/*
 * Adds the whole box size to the entity details. titleMetrics is the same object passed up as
 * titleSize, so both fields always agree.
 */
package unnamed;

import java.util.List;

/**
 * An ER entity laid out with its attribute rows: the whole box size, the title text and its
 * metrics, and the rows ({@link AttributeRow}) in order ({@link EntityDetails}' fields, which the
 * drawing reads).
 */
public class EntityLayout extends EntityDetails {
    public final Size3 size;
    public final TextMetrics titleMetrics;

    public EntityLayout(Size3 size, String title, TextMetrics titleMetrics, List rows) {
        super(title, titleMetrics, rows);
        this.size = size;
        this.titleMetrics = titleMetrics;
    }
}
