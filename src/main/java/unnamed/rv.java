package unnamed;

/** Short name for a colour filter; see {@link ColorFilter}. */
public interface rv {
}
