/*
 * Adds nothing to BoxMeasurePolicy: the constructor hands alignment and the min-constraints flag
 * straight to it.
 */
package unnamed;

/** A box's measure policy for an alignment (Compose's rememberBoxMeasurePolicy result). */
public class AlignedBoxPolicy extends BoxMeasurePolicy {
    public AlignedBoxPolicy(Object alignment, boolean propagateMinConstraints) {
        super(alignment, propagateMinConstraints);
    }
}
