/*
 * Returns a fresh LayoutTreeNode on every invoke, and its many interfaces let this one object be
 * passed wherever a node maker is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes a new layout node (Compose's ComposeUiNode.Constructor). One instance,
 * {@link ComposeUiNodeCompanion#Constructor}, stands behind every name the code gives it.
 */
public final class LayoutNodeConstructor implements Function0<Object>, NodeFactory, NodeCreator, NodeConstructor, zh0 {
    LayoutNodeConstructor() {
    }

    @Override
    public LayoutTreeNode invoke() {
        return new LayoutTreeNode();
    }

    @Override
    public String toString() {
        return "ComposeUiNode.Constructor";
    }
}
