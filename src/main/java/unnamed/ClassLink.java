/*
 * Describes one class-diagram relation: the ids at its two ends, an optional middle label,
 * optional end labels and, for Mermaid, the head at each end and the line style. The fields are
 * final and are set once by either constructor.
 */
package unnamed;

/**
 * A relation of a (PlantUML) class diagram as the class layout reads it: the two class ids, the
 * middle label (a Decoration, null for none) and the labels at the start and end (multiplicities,
 * roles; null for none).
 */
public class ClassLink {
    public final String from;
    public final String to;
    public final Decoration decoration;
    public final String startLabel;
    public final String endLabel;
    /**
     * Mermaid relation ends (s6): the head at the start and at the end ("extension", "composition",
     * "aggregation", "arrow", "lollipop"; null none) and whether the line is dashed (..).
     */
    public final String startHead;
    public final String endHead;
    public final boolean dashed;

    /**
     * Used for relations that carry only labels: both heads stay null and the line is solid. A
     * layout reading startHead or endHead must therefore handle null.
     */
    public ClassLink(String from, String to, Decoration decoration, String startLabel, String endLabel) {
        this.from = from;
        this.to = to;
        this.decoration = decoration;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.startHead = null;
        this.endHead = null;
        this.dashed = false;
    }

    /** A Mermaid relation with its ends' heads and line kind. (s6) */
    public ClassLink(String from, String to, Decoration decoration, String startLabel, String endLabel, String startHead, String endHead,
            boolean dashed) {
        // ClassStatements.relation fills these from its pattern groups. dashed is true only when
        // the line was "..".
        this.from = from;
        this.to = to;
        this.decoration = decoration;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.startHead = startHead;
        this.endHead = endHead;
        this.dashed = dashed;
    }
}
