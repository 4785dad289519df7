/*
 * Pairs an item index with its content; two instances are compared by index and by content
 * identity.
 */
package unnamed;

/** The content of item index of a lazy layout's items (LayoutRenderer.resolveValue). */
public class IndexedContent {
    public final int index;
    public final SettingsValue value;

    public IndexedContent(int index, SettingsValue value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexedContent && ((IndexedContent) other).index == index && ((IndexedContent) other).value == value;
    }

    @Override
    public int hashCode() {
        // identityHashCode keeps hashCode consistent with the == test in equals, so equal but
        // distinct SettingsValue objects make unequal instances.
        return 31 * index + System.identityHashCode(value);
    }
}
