package unnamed;

/**
 * A navigation entry (navigation3's NavEntry): its {@link #key} (the route) and its
 * {@link #content}, a composable function (key, composer, changed) showing the page.
 */
public class NavEntryItem {
    public final Object key;
    public final Object content;

    public NavEntryItem(Object key, Object content) {
        this.key = key;
        this.content = content;
    }

    /** Shows the page. */
    public void show(Object composer) {
        FnCalls.call(content, key, composer, 0);
    }

    @Override
    public String toString() {
        return "NavEntry(" + key + ")";
    }
}
