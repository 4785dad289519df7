/*
 * Adds nothing to DeferredContent; it only wraps the given content under this type.
 */
package unnamed;

/** Composable content a restart lambda composes again with render(changed, composer); see {@link DeferredContent}. */
public class SectionRenderer extends DeferredContent {
    public SectionRenderer(Object content) {
        super(content);
    }
}
