package unnamed;

/** What owns a {@link NamedGroup} (a diagram's container of named groups). */
public interface GroupOwner {
}
