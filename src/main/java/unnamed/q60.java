/*
 * Maps a measured width to a horizontal slide offset, choosing its sign by who sent the message.
 */
package unnamed;

/** The slide offset of a new message (of its width): the user's own come in from the right, the others' from the left. */
public final class q60 implements lm1 {
    public final boolean isMine;

    public q60(boolean isMine) {
        this.isMine = isMine;
    }

    @Override
    public Object f(Object fullWidth) {
        int width = ((Number) fullWidth).intValue();
        // For width 300, a message with isMine true starts at 300, off the right edge; otherwise
        // it starts at -300, off the left edge.
        return isMine ? width : -width;
    }
}
