/*
 * Normalises an edge's arguments once and points each group of alias fields at the same value: the
 * from id, the to id, the line kind, the arrow, each port and the style. A null kind becomes
 * Solid, a null arrow becomes ToOnly and a null payload becomes an empty map. The masked
 * constructor and copy choose, per argument, between the given value and either a default or the
 * source edge's value. Equality covers every value, while hashing leaves out the payload.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * An edge of a graph IR: from and to node ids, optional label, line kind, arrow ends, optional
 * ports at each end, style and a payload map. The values go by the names the files read:
 * from/fromId/source/sourceId, to/toId/target/targetId, kind/lineKind/lineStyle,
 * arrow/arrows/arrowHead/direction, fromPort/technology, toPort/description,
 * style/defaults/edgeStyle/decoration, attributes/properties/metadata/payload.
 */
public class DeploymentRelation {
    public final String from;
    public final String fromId;
    public final String source;
    public final String sourceId;
    public final String to;
    public final String toId;
    public final String target;
    public final String targetId;
    public final DiagramLabel label;
    public final LineStyleKind kind;
    public final LineStyleKind lineKind;
    public final LineStyleKind lineStyle;
    public final ArrowDirection arrow;
    public final ArrowDirection arrows;
    public final ArrowDirection arrowHead;
    public final ArrowDirection direction;
    public final String fromPort;
    public final String technology;
    public final String toPort;
    public final String description;
    public final LineDefaults style;
    public final LineDefaults defaults;
    public final LineDefaults edgeStyle;
    /** The label as the edge drawers read it (a Decoration; diag3: was the style). */
    public final DiagramLabel decoration;
    public final Map payload;
    public final Map attributes;
    public final Map properties;
    public final Map metadata;

    public DeploymentRelation(String from, String to, Object label, Object kind, Object arrow, String fromPort, String toPort,
            Object style, Map payload) {
        this.from = from;
        this.fromId = from;
        this.source = from;
        this.sourceId = from;
        this.to = to;
        this.toId = to;
        this.target = to;
        this.targetId = to;
        this.label = DiagramLabel.of(label);
        this.kind = kind == null ? LineStyleKind.Solid : LineStyleKind.of(kind);
        this.lineKind = this.kind;
        this.lineStyle = this.kind;
        this.arrow = arrow == null ? ArrowDirection.ToOnly : ArrowDirection.of(arrow);
        this.arrows = this.arrow;
        this.arrowHead = this.arrow;
        this.direction = this.arrow;
        this.fromPort = fromPort;
        // The from port doubles as technology and the to port as description, so each pair always
        // holds the same text.
        this.technology = fromPort;
        this.toPort = toPort;
        this.description = toPort;
        // LineDefaults.of is called even for a null style, so how a missing style is read depends
        // on it alone.
        this.style = LineDefaults.of(style);
        this.defaults = this.style;
        this.edgeStyle = this.style;
        this.decoration = this.label;
        this.payload = payload != null ? payload : Collections.emptyMap();
        this.attributes = this.payload;
        this.properties = this.payload;
        this.metadata = this.payload;
    }

    /**
     * The files' form with a default mask: a set bit takes the default (4 no label, 8 solid,
     * 16 arrow at the target, 32/64 no ports, 128 default style, 256 empty payload).
     */
    public DeploymentRelation(Object from, Object to, Object label, Object kind, Object arrow, Object fromPort, Object toPort,
            Object style, Object payload, int mask) {
        // The ends pass through String.valueOf; the ports are cast to String and the payload to
        // Map only when their bits are clear. Example: mask 20 drops the label and the arrow, so
        // the edge gets DiagramLabel.of(null) as its label and ToOnly as its arrow.
        this(String.valueOf(from), String.valueOf(to), (mask & 4) != 0 ? null : label, (mask & 8) != 0 ? null : kind,
                (mask & 16) != 0 ? null : arrow, (mask & 32) != 0 ? null : (String) fromPort,
                (mask & 64) != 0 ? null : (String) toPort, (mask & 128) != 0 ? null : style,
                (mask & 256) != 0 ? null : (Map) payload);
    }

    /**
     * Kotlin's copy with a default mask: a set bit keeps edge's value (4 label, 8 kind, 16 arrow,
     * 128 style); ends, ports and payload are kept.
     */
    public static DeploymentRelation copy(DeploymentRelation edge, Object label, Object kind, Object arrow, Object style, int mask) {
        // Example: mask 28 keeps the label, kind and arrow from edge and takes only the given
        // style; mask 0 replaces all four.
        return new DeploymentRelation(edge.from, edge.to, (mask & 4) != 0 ? edge.label : label, (mask & 8) != 0 ? edge.kind : kind,
                (mask & 16) != 0 ? edge.arrow : arrow, edge.fromPort, edge.toPort, (mask & 128) != 0 ? edge.style : style, edge.payload);
    }

    /**
     * Forwards unchanged to copy, with the same mask meaning.
     */
    public static DeploymentRelation copy$default(DeploymentRelation edge, Object label, Object kind, Object arrow, Object style, int mask) {
        return copy(edge, label, kind, arrow, style, mask);
    }

    /**
     * Another name for copy; the mask works the same way.
     */
    public static DeploymentRelation copyWith(DeploymentRelation edge, Object label, Object kind, Object arrow, Object style, int mask) {
        return copy(edge, label, kind, arrow, style, mask);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeploymentRelation)) {
            return false;
        }
        DeploymentRelation o = (DeploymentRelation) other;
        // kind and arrow are compared with ==, so they must be the same constants; label, ports
        // and style go through Objects.equals, so two nulls compare equal.
        return Objects.equals(this.from, o.from) && Objects.equals(this.to, o.to) && Objects.equals(this.label, o.label)
                && this.kind == o.kind && this.arrow == o.arrow && Objects.equals(this.fromPort, o.fromPort)
                && Objects.equals(this.toPort, o.toPort) && Objects.equals(this.style, o.style) && this.payload.equals(o.payload);
    }

    @Override
    public int hashCode() {
        // The payload is left out here though equals compares it, so edges differing only in
        // payload hash equal; equal edges still always hash equal.
        return Objects.hash(this.from, this.to, this.label, this.kind, this.arrow, this.fromPort, this.toPort, this.style);
    }

    @Override
    public String toString() {
        return "Edge(from=" + this.from + ", to=" + this.to + ", label=" + this.label + ", kind=" + this.kind + ", arrow="
                + this.arrow + ", style=" + this.style + ", payload=" + this.payload + ")";
    }
}
