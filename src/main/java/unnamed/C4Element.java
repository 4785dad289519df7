/*
 * Holds a cluster's id and its list of child clusters, both references set once at construction.
 */
package unnamed;

import java.util.List;

/**
 * A cluster of a graph IR as the grouped (C4-style) layout reads it: its id and nested clusters.
 * {@link ClusterNode} (the engine's cluster) extends it, so every cluster is one.
 */
public class C4Element {
    public final String id;
    public final List children;

    public C4Element(String id, List children) {
        this.id = id;
        this.children = children;
    }
}
