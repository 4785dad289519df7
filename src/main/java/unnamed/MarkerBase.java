package unnamed;

/** Base marker contract; MarkerContract extends it. Declares no members. */
public interface MarkerBase {
}
