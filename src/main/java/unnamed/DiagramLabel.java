/*
 * Adds two static helpers to the joined label type: one reads the text of any label object, the
 * other turns any value into a label.
 */
package unnamed;

/**
 * The label of a node, edge or cluster: {@link TextLabel} (plain text) or {@link RichLabel}
 * (Markdown-style text). This interface joins every name the files give a label, so a label
 * stored in the IR can be read under any of them.
 */
public interface DiagramLabel extends Decoration, LabelSource, NodeLabel, LabelContent, RelationDecoration {

    /** The text of a label of any kind; null for no label. */
    static String textOf(Object label) {
        if (label instanceof PlainLabel) {
            return ((PlainLabel) label).text;
        }
        if (label instanceof RichLabel) {
            return ((RichLabel) label).text;
        }
        // Other decorations answer through labelText; anything else, null included, gives null.
        return label instanceof Decoration ? ((Decoration) label).labelText() : null;
    }

    /** A label given as a label or as text (null stays null). */
    static DiagramLabel of(Object label) {
        if (label == null || label instanceof DiagramLabel) {
            return (DiagramLabel) label;
        }
        // A non-label value becomes plain text through String.valueOf, so 42 gives a TextLabel
        // with text 42.
        return new TextLabel(String.valueOf(label));
    }
}
