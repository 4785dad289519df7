/*
 * Holds one declared participant; a null kind becomes ParticipantKind.Participant, so kind is
 * never null after construction.
 */
package unnamed;

/** A sequence-diagram participant: id, display label and kind. */
public final class Participant {
    public final String id;
    public final Decoration label;
    public final ParticipantKind kind;

    public Participant(String id, Decoration label, ParticipantKind kind) {
        this.id = id;
        this.label = label;
        this.kind = kind != null ? kind : ParticipantKind.Participant;
    }

    @Override
    public String toString() {
        // The label is printed as its text through DiagramLabel.textOf rather than as the
        // Decoration object.
        return "Participant(id=" + id + ", label=" + DiagramLabel.textOf(label) + ", kind=" + kind + ")";
    }
}
