package unnamed;

/** Short name for an alignment type; see {@link AlignmentValues}. */
public interface yu {
}
