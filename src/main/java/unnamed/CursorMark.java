/*
 * Records a cursor index so that a reader can later return to that position.
 */
package unnamed;

/** A saved cursor position (LineReader.mark / reset). */
public final class CursorMark {
    public final int index;

    public CursorMark(int index) {
        this.index = index;
    }
}
