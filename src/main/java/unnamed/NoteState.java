/*
 * position is fixed at construction, while lines is a fresh mutable list that callers append to as
 * the note's lines are read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An open multi-line activity note: its position and the lines read so far. */
public final class NoteState {
    public final String position;
    public final List lines = new ArrayList();

    public NoteState(String position) {
        this.position = position;
    }
}
