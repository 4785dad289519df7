/*
 * Navigation entry that holds a key and a composable content function. show runs the content, and
 * getContent adapts it to the two-argument composable form.
 */
package unnamed;

/**
 * A navigation entry (navigation3's NavEntry): its {@link #key} (the route) and its
 * {@link #content}, a composable function (key, composer, changed) showing the page.
 */
public class NavEntryItem implements NavEntry, ComposeHost {
    public final Object key;
    public final Object content;

    public NavEntryItem(Object key, Object content) {
        this.key = key;
        this.content = content;
    }

    /** The entry's key (NavEntry's name for it; scr). */
    @Override
    public Object getKey() {
        return key;
    }

    /** The page as a (composer, changed) function: shows it (NavEntry.Content(); scr). */
    @Override
    public kotlin.jvm.functions.Function2 getContent() {
        // A new wrapper is made on each call; its changed argument is not passed on, because show
        // always passes 0.
        return new ComposableFunction() {
            @Override
            public Object invoke(Object composer, Object changed) {
                show(composer);
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    /** Shows the page. */
    public void show(Object composer) {
        // content is called with the key first, then the composer, then 0 as changed.
        FnCalls.call(content, key, composer, 0);
    }

    @Override
    public String toString() {
        return "NavEntry(" + key + ")";
    }
}
