/*
 * Bundles the three inputs a lazy layout needs to build item content; all fields are final and set
 * once in the constructor.
 */
package unnamed;

/**
 * A lazy layout's item content source (LayoutRenderer.resolveValue): the state holding the current
 * items ({@link SettingsValue}), the factory making an item's content, and the layout's key.
 */
public class ItemContentHolder {
    public final ValueHolder stateFlow;
    public final ItemContentFactory factory;
    public final Object key;

    public ItemContentHolder(ValueHolder stateFlow, ItemContentFactory factory, Object key) {
        this.stateFlow = stateFlow;
        this.factory = factory;
        this.key = key;
    }
}
