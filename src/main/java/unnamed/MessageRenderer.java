/*
 * A thin DeferredContent subclass that only passes its content to the parent.
 */
package unnamed;

/** The composable content of one message, shown by {@link FileRenderer#render(MessageRenderer, Composer, int)}. */
public class MessageRenderer extends DeferredContent {
    public MessageRenderer(Object content) {
        super(content);
    }
}
