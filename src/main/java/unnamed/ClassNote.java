/*
 * Describes one class-diagram note: its text, an optional target class and a position.
 */
package unnamed;

/**
 * A note of a (PlantUML) class diagram: its text, the class it is attached to (null: a floating
 * note, stacked right of the classes) and where it sits beside that class.
 */
public class ClassNote {
    public final Decoration content;
    public final String targetId;
    public final NotePosition position;

    public ClassNote(Decoration content, String targetId, NotePosition position) {
        this.content = content;
        this.targetId = targetId;
        // A null position defaults to Right, so position is never null.
        this.position = position != null ? position : NotePosition.Right;
    }
}
