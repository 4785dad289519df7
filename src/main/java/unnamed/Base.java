package unnamed;

/** Base marker contract; Tagged extends it. Declares no members. */
public interface Base {
}
