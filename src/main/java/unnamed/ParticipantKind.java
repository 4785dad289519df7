/*
 * Lists the ways a participant can be drawn; the constant names also serve as the declaration
 * keywords.
 */
package unnamed;

/** How a sequence participant is drawn. */
public enum ParticipantKind {
    Participant, Actor, Boundary, Control, Entity, Database, Collections, Queue;

    /** The kind a declaration keyword names (participant, actor, ...), or null. */
    public static ParticipantKind ofKeyword(String word) {
        for (ParticipantKind k : values()) {
            // Matching ignores case, so "ACTOR" and "actor" both give Actor; a null word matches
            // nothing, and the method returns null.
            if (k.name().equalsIgnoreCase(word)) {
                return k;
            }
        }
        return null;
    }
}
