package unnamed;

/** A bottom sheet's content scope under this name (a column scope); the objects are {@link LayoutScopeImpl}s. */
public interface SheetScope {
}
