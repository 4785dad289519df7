/*
 * Wraps a bottom sheet's composable content for later display, holding it through DeferredContent.
 */
package unnamed;

/** The composable content of a bottom sheet, shown by {@link ConversationListScreen#showSheet}. */
public class SheetContent extends DeferredContent {
    public SheetContent(Object content) {
        super(content);
    }
}
