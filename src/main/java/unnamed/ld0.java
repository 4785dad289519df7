package unnamed;

/** Short name for a measure policy; see {@link MeasurePolicy}. */
public interface ld0 extends MeasurePolicy {
}
