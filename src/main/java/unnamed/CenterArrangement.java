package unnamed;

/** A name for an arrangement; see {@link ArrangementSpec}. */
public interface CenterArrangement extends HorizontalArrangement, VerticalArrangement {
}
