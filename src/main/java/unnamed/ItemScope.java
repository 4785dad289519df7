package unnamed;

/** A container's content scope under this name (ItemListRenderer); {@link LayoutScopeImpl} implements it. */
public interface ItemScope {
}
