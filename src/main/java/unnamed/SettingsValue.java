/*
 * An immutable pair of the items and their key, both untyped objects.
 */
package unnamed;

/** A lazy layout's current items as {@link ItemContentHolder} holds them: the items and their key. */
public class SettingsValue {
    public final Object items;
    public final Object itemKey;

    public SettingsValue(Object items, Object itemKey) {
        this.items = items;
        this.itemKey = itemKey;
    }
}
