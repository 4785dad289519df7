/*
 * Adds no behaviour to DeferredContent; it only gives the wrapped content this type.
 */
package unnamed;

/** Composable content a restart lambda composes again with render(changed, composer): a {@link DeferredContent}. */
public class ContentRenderer extends DeferredContent {
    public ContentRenderer(Object content) {
        super(content);
    }
}
