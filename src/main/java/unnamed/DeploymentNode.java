/*
 * Normalises a graph node's constructor arguments, replacing a null label, shape, ports or payload
 * with an empty text label, the default shape, an empty list or an empty map. It passes the same
 * id, label, shape and payload to the superclass. Every alias field then points at one of these
 * normalised values, so the aliases never disagree. The masked constructor and the copy forms
 * choose, per argument, between the given value and either a default or the source node's value.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A node of a graph IR ({@link DeploymentDiagram}): id, label, shape, style, ports and a string
 * payload map of family-specific settings ("plantuml.deployment.kind", "mermaid.er.kind", ...).
 * Each value goes by the names the files read: id/alias/name, label/description,
 * shape/kind, style/decoration, attributes/properties/metadata/tags/payload.
 */
public class DeploymentNode extends C4Node {
    public final String id;
    public final String alias;
    public final String name;
    public final DiagramLabel label;
    public final DiagramLabel description;
    public final NodeShape shape;
    public final NodeShape kind;
    public final ElementStyle style;
    public final ElementStyle decoration;
    public final List ports;
    public final Map payload;
    public final Map attributes;
    public final Map properties;
    public final Map metadata;
    public final Map tags;

    public DeploymentNode(String id, Object label, Object shape, Object style, List ports, Map payload) {
        // labelOf and shapeOf are static so they can be called inside the super call, before this
        // object's fields exist.
        super(id, labelOf(label), shapeOf(shape), payload != null ? payload : Collections.emptyMap());
        this.id = id;
        this.alias = id;
        this.name = id;
        this.label = labelOf(label);
        this.description = this.label;
        this.shape = shapeOf(shape);
        this.kind = this.shape;
        this.style = ElementStyle.of(style);
        this.decoration = this.style;
        this.ports = ports != null ? ports : Collections.emptyList();
        this.payload = payload != null ? payload : Collections.emptyMap();
        this.attributes = this.payload;
        this.properties = this.payload;
        this.metadata = this.payload;
        this.tags = this.payload;
    }

    private static DiagramLabel labelOf(Object label) {
        // A null label becomes an empty TextLabel, so displayText falls back to the id for such
        // nodes.
        return label == null ? new TextLabel("") : DiagramLabel.of(label);
    }

    private static NodeShape shapeOf(Object shape) {
        return shape == null ? DefaultShape.INSTANCE : NodeShape.of(shape);
    }

    /**
     * The files' form with a default mask (bit 2 box shape, bit 4 default style, bit 16 no ports,
     * bit 32 empty payload); the ports argument is never given in this form, so the fifth value
     * is the payload.
     */
    public DeploymentNode(String id, Object label, Object shape, Object style, Object payload, int mask) {
        // The ports argument is always null here, so nodes built this way have an empty port list.
        // Example: mask 12 keeps label and payload but passes null shape and style, giving
        // DefaultShape.INSTANCE and ElementStyle.of(null).
        this(id, label, (mask & 4) != 0 ? null : shape, (mask & 8) != 0 ? null : style, null,
                (mask & 32) != 0 ? null : (Map) payload);
    }

    /**
     * Kotlin's copy with a default mask: a set bit keeps node's value (2 label, 4 shape, 8 style,
     * 32 payload); id and ports are kept.
     */
    public static DeploymentNode copy(DeploymentNode node, Object label, Object shape, Object style, Object payload, int mask) {
        // Example: mask 34 keeps the node's label and payload and takes the given shape and style;
        // the payload argument is cast to Map only when bit 32 is clear.
        return new DeploymentNode(node.id, (mask & 2) != 0 ? node.label : label, (mask & 4) != 0 ? node.shape : shape,
                (mask & 8) != 0 ? node.style : style, node.ports, (mask & 32) != 0 ? node.payload : (Map) payload);
    }

    /**
     * Forwards unchanged to copy, with the same mask meaning.
     */
    public static DeploymentNode copy$default(DeploymentNode node, Object label, Object shape, Object style, Object payload, int mask) {
        return copy(node, label, shape, style, payload, mask);
    }

    /**
     * Another name for copy; the mask works the same way.
     */
    public static DeploymentNode copyWith(DeploymentNode node, Object label, Object shape, Object style, Object payload, int mask) {
        return copy(node, label, shape, style, payload, mask);
    }

    /** The label text, or the id when the label is missing or empty. */
    public final String displayText() {
        String t = DiagramLabel.textOf(this.label);
        // Example: a label whose text is "Web" gives "Web"; an empty or textless label gives the
        // id.
        return t == null || t.isEmpty() ? this.id : t;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeploymentNode)) {
            return false;
        }
        DeploymentNode o = (DeploymentNode) other;
        return Objects.equals(this.id, o.id) && Objects.equals(this.label, o.label) && Objects.equals(this.shape, o.shape)
                && Objects.equals(this.style, o.style) && this.ports.equals(o.ports) && this.payload.equals(o.payload);
    }

    @Override
    public int hashCode() {
        // Ports are left out of the hash while equals compares them, so nodes that differ only in
        // ports hash equal; equal nodes still always hash equal.
        return Objects.hash(this.id, this.label, this.shape, this.style, this.payload);
    }

    @Override
    public String toString() {
        return "Node(id=" + this.id + ", label=" + this.label + ", shape=" + this.shape + ", style=" + this.style
                + ", payload=" + this.payload + ")";
    }
}
