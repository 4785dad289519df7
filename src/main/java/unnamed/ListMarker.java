/*
 * An immutable list-item marker whose toString gives its printed form, so only the fields that
 * belong to the marker's kind matter there.
 */
package unnamed;

/**
 * The marker of a list item: bulletChar ('-', '*', '+') for bullets; for ordered items the
 * number startNumber and the delimiter ('.' or ')'). width is the marker's length in columns.
 */
public final class ListMarker {
    public final boolean ordered;
    public final char bulletChar;
    public final char delimiter;
    public final int startNumber;
    public final int width;

    public ListMarker(boolean ordered, char bulletChar, char delimiter, int startNumber, int width) {
        this.ordered = ordered;
        this.bulletChar = bulletChar;
        this.delimiter = delimiter;
        this.startNumber = startNumber;
        this.width = width;
    }

    @Override
    public String toString() {
        // Ordered markers print the number and then the delimiter (startNumber 3 with delimiter
        // ')' gives "3)"), bullets print only bulletChar, and width never enters the printed form.
        return ordered ? startNumber + String.valueOf(delimiter) : String.valueOf(bulletChar);
    }
}
