package unnamed;

/** A content scope under this name (the chat reply's progress row hands its row scope here); the objects are {@link LayoutScopeImpl}s. */
public interface LazyListScope {
}
