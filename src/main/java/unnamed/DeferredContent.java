/*
 * Holds a composable function and later invokes it through FnCalls.call with whichever composer
 * and changed flags the caller passes to render.
 */
package unnamed;

/**
 * Composable content kept to be composed later: render(changed, composer) composes it at that
 * composer. content is a 2-arg composable function (composer, changed).
 */
public class DeferredContent {
    public final Object content;

    public DeferredContent(Object content) {
        this.content = content;
    }

    /** Composes the content with the caller's changed flags. */
    public void render(int changed, ComposeContext composer) {
        FnCalls.call(content, composer, changed);
    }
}
