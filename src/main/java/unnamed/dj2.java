package unnamed;

/** The receiver of one lazy-list item (Compose's LazyItemScope) under its short name; {@link UiLazy.ItemScope} implements it. */
public interface dj2 {
}
