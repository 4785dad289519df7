package unnamed;

/** A sheet's or menu's content scope under this name; the objects are {@link LayoutScopeImpl}s. */
public interface MenuSlot {
}
