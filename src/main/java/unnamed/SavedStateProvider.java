package unnamed;

/** Gives the state to save (savedstate's SavedStateProvider), as a SavedStateRegistry provider ({@link og4}). */
public interface SavedStateProvider extends og4 {
}
