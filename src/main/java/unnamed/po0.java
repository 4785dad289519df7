package unnamed;

/** A name for a layout-content scope; see {@link LayoutScopeImpl}. */
public interface po0 {
}
