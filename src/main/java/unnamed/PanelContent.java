/*
 * Wraps panel content in a DeferredContent without adding behaviour.
 */
package unnamed;

/** The composable content of a panel, shown by {@link ConversationListScreen#showPanel}. */
public class PanelContent extends DeferredContent {
    public PanelContent(Object content) {
        super(content);
    }
}
