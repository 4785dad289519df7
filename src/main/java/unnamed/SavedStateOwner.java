package unnamed;

/** A saved-state registry owner under this name (savedstate's SavedStateRegistryOwner); see {@link rg4}. */
public interface SavedStateOwner extends rg4 {
}
