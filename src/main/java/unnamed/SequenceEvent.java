/*
 * Immutable record of one diagram row, with every field fixed in the constructor; text() and
 * toString() derive readable output from them.
 */
package unnamed;

/**
 * One row of a sequence diagram, top to bottom: a message from -> to (dashed for a reply, with
 * an arrow head "filled", "open", "cross" or "none"), a note over from..to, an activation change
 * (kind Note with activate or deactivate alone: opens/closes a bar on from), a divider or a delay
 * (from/to: the first and last participant). A message may also open a bar on its target
 * (activate) and close the latest bar on its source (deactivate). Identity equality: two equal
 * rows are still two rows.
 */
public final class SequenceEvent {
    public final EventKind kind;
    public final String from;
    public final String to;
    public final Decoration label;
    public final boolean activate;
    public final boolean deactivate;
    public final boolean dashed;
    public final String head;
    /** For notes: "left", "right" or "over". */
    public final String position;

    public SequenceEvent(EventKind kind, String from, String to, Decoration label, boolean activate, boolean deactivate, boolean dashed,
            String head, String position) {
        this.kind = kind;
        this.from = from;
        this.to = to;
        this.label = label;
        this.activate = activate;
        this.deactivate = deactivate;
        this.dashed = dashed;
        this.head = head;
        this.position = position;
    }

    /** The label's text ("" for none). */
    public String text() {
        // A null from DiagramLabel.textOf becomes "", so callers never receive null.
        String t = DiagramLabel.textOf(label);
        return t != null ? t : "";
    }

    @Override
    public String toString() {
        // The arrow part appears only when to is set and differs from from, so an activation on
        // one participant prints just that participant. Example: from A to B, label hi, activate
        // set prints as the kind followed by (A->B: hi +).
        return kind + "(" + from + (to != null && !to.equals(from) ? "->" + to : "") + (label != null ? ": " + text() : "")
                + (activate ? " +" : "") + (deactivate ? " -" : "") + ")";
    }
}
