package unnamed;

/**
 * A measure result (Compose's MeasureResult) under the name some nodes return;
 * {@link LayoutMeasureResult} implements it.
 */
public interface MeasureOutcome extends MeasureResult {
}
