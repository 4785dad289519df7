/*
 * A singleton NodeKind whose name, passed to the superclass, is Note.
 */
package unnamed;

/** A node kind of the PlantUML activity IR: a note. */
public final class NoteNodeKind extends NodeKind {
    public static final NoteNodeKind INSTANCE = new NoteNodeKind();

    private NoteNodeKind() {
        super("Note");
    }
}
