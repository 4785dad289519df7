/*
 * A plain holder for a node id and the list of child blocks that make up one definition's content.
 */
package unnamed;

import java.util.List;

/** The definition part of a definition-list entry: child blocks, indented under its term. */
public class DefinitionBody {
    public final NodeId id;
    public final List children;

    public DefinitionBody(NodeId id, List children) {
        this.id = id;
        this.children = children;
    }
}
