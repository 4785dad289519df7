package unnamed;

/** The state an {@link EditAction} works on; TextEditAction reads it with read observation off. */
public interface Editor {
}
