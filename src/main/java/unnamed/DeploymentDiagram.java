/*
 * Wraps the LayoutInput values and exposes them again under several field names that all point at
 * the objects the superclass holds, so elements, objectList and sceneContent are the very same
 * node list. The secondary constructor and copy choose by bit mask between the given values and
 * defaults or existing values. node looks an element up by id, and setting reads one style hint as
 * text. Equality and hashing cover nodes, edges, clusters, title, source language and style hints,
 * and toString keeps the GraphIR name.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A graph diagram IR (the engine's GraphIR): nodes ({@link DeploymentNode}), edges
 * ({@link DeploymentRelation}), clusters ({@link ClusterNode}), optional title, source language and
 * style hints. The lists and hints go by the names the files read:
 * nodes/elements/objectList/sceneContent, edges/relations/edgeList/links, clusters/groups,
 * sourceLanguage/type, styleHints/style/defaults/darkModeSetting/attributes. GraphIR,
 * GraphDiagram and DiagramGraph are graph IRs under other names.
 */
public class DeploymentDiagram extends LayoutInput {
    public final List elements;
    public final List objectList;
    public final List sceneContent;
    public final List relations;
    public final List edgeList;
    public final List groups;
    public final DiagramType type;
    public final DiagramStyle defaults;
    public final DiagramStyle darkModeSetting;
    public final DiagramStyle attributes;

    public DeploymentDiagram(List nodes, List edges, List clusters, String title, DiagramType sourceLanguage,
            DiagramStyle styleHints) {
        super(nodes, edges, clusters, title, sourceLanguage, styleHints);
        // These assignments run after super, so they read the lists and hints the superclass
        // stored, not the raw arguments.
        this.elements = this.nodes;
        this.objectList = this.nodes;
        this.sceneContent = this.nodes;
        this.relations = this.edges;
        this.edgeList = this.edges;
        this.groups = this.clusters;
        this.type = this.sourceLanguage;
        this.defaults = this.styleHints;
        this.darkModeSetting = this.styleHints;
        this.attributes = this.styleHints;
    }

    /** Without a title, with a default mask (4 no clusters, 8 no title, 32 empty style hints). */
    public DeploymentDiagram(List nodes, List edges, List clusters, DiagramType sourceLanguage, DiagramStyle styleHints, int mask) {
        // Bit 4 passes null clusters and bit 32 passes null style hints; the title is always null
        // here, whatever the mask. Example: mask 36 drops both the clusters and the style hints.
        this(nodes, edges, (mask & 4) != 0 ? null : clusters, null, sourceLanguage, (mask & 32) != 0 ? null : styleHints);
    }

    /**
     * Kotlin's copy with a default mask: a set bit keeps d's value (1 nodes, 2 edges, 4 clusters,
     * 32 style hints); title and source language are kept.
     */
    public static DeploymentDiagram copy(DeploymentDiagram d, List nodes, List edges, List clusters, DiagramStyle styleHints, int mask) {
        // Example: mask 3 keeps d's nodes and edges and takes the given clusters and style hints;
        // mask 0 takes every list from the arguments.
        return new DeploymentDiagram((mask & 1) != 0 ? d.nodes : nodes, (mask & 2) != 0 ? d.edges : edges,
                (mask & 4) != 0 ? d.clusters : clusters, d.title, d.sourceLanguage, (mask & 32) != 0 ? d.styleHints : styleHints);
    }

    /** The node with this id, or null. */
    public final DeploymentNode node(String id) {
        // Linear scan in list order, so with duplicate ids the first node wins.
        for (Object n : this.nodes) {
            if (((DeploymentNode) n).id.equals(id)) {
                return (DeploymentNode) n;
            }
        }
        return null;
    }

    /** A style setting as text, or null. */
    public final String setting(String key) {
        Map m = this.styleHints.properties;
        Object v = m.get(key);
        // A missing key and a key mapped to null both give null; any other value is turned into
        // text by its toString.
        return v == null ? null : v.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeploymentDiagram)) {
            return false;
        }
        DeploymentDiagram o = (DeploymentDiagram) other;
        return this.nodes.equals(o.nodes) && this.edges.equals(o.edges) && this.clusters.equals(o.clusters)
                && java.util.Objects.equals(this.title, o.title) && this.sourceLanguage == o.sourceLanguage
                && this.styleHints.equals(o.styleHints);
    }

    @Override
    public int hashCode() {
        // Uses the same six values as equals, so equal diagrams always hash equal.
        return java.util.Objects.hash(this.nodes, this.edges, this.clusters, this.title, this.sourceLanguage, this.styleHints);
    }

    @Override
    public String toString() {
        return "GraphIR(nodes=" + this.nodes + ", edges=" + this.edges + ", clusters=" + this.clusters + ", title=" + this.title
                + ", sourceLanguage=" + this.sourceLanguage + ", styleHints=" + this.styleHints + ")";
    }
}
