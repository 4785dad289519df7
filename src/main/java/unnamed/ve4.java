package unnamed;

/** Short name for a measure policy; see {@link MeasurePolicy}. */
public interface ve4 extends MeasurePolicy {
}
