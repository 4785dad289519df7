/*
 * Pairs one side letter with its Side value; both are fixed at construction.
 */
package unnamed;

/** A side letter of an architecture edge end (T, R, B, L) and the side it names. */
public final class SideMapping {
    public final String letter;
    public final Side side;

    public SideMapping(String letter, Side side) {
        this.letter = letter;
        this.side = side;
    }
}
