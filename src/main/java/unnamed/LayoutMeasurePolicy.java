package unnamed;

/** A name for a measure policy; see {@link MeasurePolicy}. */
public interface LayoutMeasurePolicy extends MeasurePolicy {
}
