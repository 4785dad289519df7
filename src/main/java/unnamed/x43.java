package unnamed;

/** Where a popup goes (Compose's PopupPositionProvider) under its short name; see {@link PopupPositionProvider}. */
public interface x43 extends PopupPositionProvider {
}
