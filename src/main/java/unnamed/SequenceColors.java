/*
 * Bundles twelve colour ints for drawing sequence diagrams and derives a full set from a theme's
 * ColorScheme through of().
 */
package unnamed;

/** Colours of sequence diagrams: participant boxes, lifelines, messages, notes, activations, fragments. */
public final class SequenceColors {
    public final int actorFill;
    public final int actorBorder;
    public final int actorText;
    public final int lifeline;
    public final int message;
    public final int messageText;
    public final int noteFill;
    public final int noteBorder;
    public final int noteText;
    public final int activationFill;
    public final int fragmentBorder;
    public final int fragmentLabel;

    public SequenceColors(int actorFill, int actorBorder, int actorText, int lifeline, int message, int messageText, int noteFill,
            int noteBorder, int noteText, int activationFill, int fragmentBorder, int fragmentLabel) {
        this.actorFill = actorFill;
        this.actorBorder = actorBorder;
        this.actorText = actorText;
        this.lifeline = lifeline;
        this.message = message;
        this.messageText = messageText;
        this.noteFill = noteFill;
        this.noteBorder = noteBorder;
        this.noteText = noteText;
        this.activationFill = activationFill;
        this.fragmentBorder = fragmentBorder;
        this.fragmentLabel = fragmentLabel;
    }

    public static SequenceColors of(ColorScheme c) {
        // Participant boxes use surfaceVariant with a primary border; the lifeline uses border;
        // actor text, message lines, message text, note text and fragment labels use text; the
        // note fill is warning passed through MathUtils.blend with 0.3, bordered with warning;
        // activations reuse surfaceVariant; fragment borders use textMuted.
        return new SequenceColors(c.surfaceVariant, c.primary, c.text, c.border, c.text, c.text, MathUtils.blend(0.3f, c.warning),
                c.warning, c.text, c.surfaceVariant, c.textMuted, c.text);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SequenceColors)) {
            return false;
        }
        SequenceColors o = (SequenceColors) other;
        // Only six of the twelve fields are compared, so two sets that differ only in messageText,
        // noteBorder, noteText, activationFill, fragmentBorder or fragmentLabel are equal.
        return this.actorFill == o.actorFill && this.actorBorder == o.actorBorder && this.actorText == o.actorText
                && this.lifeline == o.lifeline && this.message == o.message && this.noteFill == o.noteFill;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields equals compares, so equal objects always get equal hashes.
        return java.util.Objects.hash(this.actorFill, this.actorBorder, this.actorText, this.lifeline, this.message, this.noteFill);
    }
}
