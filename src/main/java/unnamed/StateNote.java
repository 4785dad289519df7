/*
 * Note attached to a state diagram, holding decorated text, an optional target state name and a
 * placement. The constructor null-checks the text and placement through getClass(), while
 * targetState is allowed to be null. equals compares the text with areEqual and the target state
 * null-aware, and compares placements by reference. hashCode mirrors equals and uses 0 for a
 * missing state. toString prints the target through NodeId.format, or the literal "null" when no
 * state is set.
 */
package unnamed;

public final class StateNote {
    public final Decoration text;
    public final String targetState;
    public final NotePosition placement;

    /**
     * The getClass() calls fail fast with a NullPointerException when text or placement is null;
     * targetState gets no such check.
     */
    public StateNote(TextLabel text, String targetState, NotePosition placement) {
        text.getClass();
        placement.getClass();
        this.text = text;
        this.targetState = targetState;
        this.placement = placement;
    }

    @Override
	public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateNote)) return false;
        StateNote o = (StateNote) other;
        if (!CoroutineUtils.areEqual(this.text, o.text)) return false;

        // Two null states count as equal, and one null against a non-null state counts as unequal.
        // Only when both are present are they compared with areEqual.
        String thisState = this.targetState;
        String otherState = o.targetState;
        boolean statesEqual;
        if (thisState == null) {
            if (otherState == null) {
                statesEqual = true;
            } else {
                statesEqual = false;
            }
        } else if (otherState != null) {
            statesEqual = CoroutineUtils.areEqual(thisState, otherState);
        } else {
            statesEqual = false;
        }
        if (!statesEqual) return false;

        // Placement is compared by identity, so two distinct but equivalent placement objects
        // would make the notes unequal.
        return this.placement == o.placement;
    }

    @Override
	public final int hashCode() {
        int h1 = this.text.hashCode();
        int h2 = h1 * 31;
        String state = this.targetState;
        int stateHash = state == null ? 0 : state.hashCode();
        int h3 = h2 + stateHash;
        int h4 = h3 * 31;
        int placementHash = this.placement.hashCode();
        return h4 + placementHash;
    }

    @Override
	public final String toString() {
        String nullLit = "null";
        // Falls back to the literal "null" so that NodeId.format is never called with a missing
        // state.
        String idFormatted = nullLit;
        String state = this.targetState;
        if (state != null) {
            idFormatted = NodeId.format(state);
        }
        StringBuilder sb = new StringBuilder();
        String label = "StateNote(text=";
        sb.append(label);
        Decoration txt = this.text;
        sb.append(txt);
        String sep = ", targetState=";
        sb.append(sep);
        String displayedState = idFormatted;
        sb.append(displayedState);
        String sep2 = ", placement=";
        sb.append(sep2);
        NotePosition pos = this.placement;
        sb.append(pos);
        String close = ")";
        sb.append(close);
        return sb.toString();
    }
}
