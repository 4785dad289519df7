/*
 * A single-method interface: given the index, the item key, the layout key and the content, it
 * returns a SerializerConfig for that item.
 */
package unnamed;

/**
 * Makes the composable content of one lazy-layout item (Compose's LazyLayoutItemContentFactory):
 * the item's index, its key, the layout's key and the item content; the content is cached by key
 * by the implementation.
 */
public interface ItemContentFactory {
    SerializerConfig create(int index, Object itemKey, Object layoutKey, IndexedContent content);
}
