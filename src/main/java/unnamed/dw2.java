package unnamed;

/** Short name for a measure result; see {@link MeasureResult}. */
public interface dw2 extends MeasureResult {
}
