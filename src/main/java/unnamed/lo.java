package unnamed;

/** Short name for an arrangement type; see {@link ArrangementSpec}. */
public interface lo {
}
