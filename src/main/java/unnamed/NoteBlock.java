/*
 * Passes side to PendingNote as the placement and also keeps it in its own side field for the
 * component parser.
 */
package unnamed;

/** An open component note block: a {@link PendingNote} whose placement the component parser reads as side. */
public final class NoteBlock extends PendingNote {
    public final String side;

    public NoteBlock(String target, String side) {
        super(target, side);
        this.side = side;
    }
}
