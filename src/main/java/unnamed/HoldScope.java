package unnamed;

/** A content scope under this name (an AnimatedVisibility's content scope); the objects are {@link LayoutScopeImpl}s. */
public interface HoldScope {
}
