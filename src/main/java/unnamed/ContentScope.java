package unnamed;

/** A name for the receiver of layout content (Compose's Box/Row/Column scope); see {@link LayoutScopeImpl}. (erd) */
public interface ContentScope {
}
