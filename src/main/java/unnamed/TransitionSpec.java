package unnamed;

/** An enter transition under this name (Compose's EnterTransition); {@link sj5} implements it. */
public interface TransitionSpec {
}
