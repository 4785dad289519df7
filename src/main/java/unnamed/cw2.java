package unnamed;

/** Short name for a measure policy; see {@link MeasurePolicy}. */
public interface cw2 extends MeasurePolicy {
}
