/*
 * Exposes ComposeUiNodeCompanion.INSTANCE under two constant names, companion and COMPANION, both
 * the same object.
 */
package unnamed;

/** A name for a layout node (Compose's ComposeUiNode); {@link LayoutTreeNode} implements it. */
public interface UiNode {
    ComposeUiNodeCompanion companion = ComposeUiNodeCompanion.INSTANCE;
    ComposeUiNodeCompanion COMPANION = ComposeUiNodeCompanion.INSTANCE;
}
