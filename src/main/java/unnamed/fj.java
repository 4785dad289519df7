/*
 * A range with an item, compared by value. Two ranges with equal items and equal bounds match in
 * sets and maps.
 */
package unnamed;

/** A range of annotated text carrying an item (Compose's AnnotatedString.Range) under its short name: a item, b start, c end. */
public final class fj {
    public final Object a;
    public final int b;
    public final int c;

    /**
     * The constructor takes start and end first and the item last, while the fields put the item
     * in a.
     */
    public fj(int start, int end, Object item) {
        this.a = item;
        this.b = start;
        this.c = end;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof fj && java.util.Objects.equals(((fj) o).a, a) && ((fj) o).b == b && ((fj) o).c == c;
    }

    @Override
    public int hashCode() {
        // Example: an item hash of 0, start 2 and end 5 give (0 * 31 + 2) * 31 + 5 = 67.
        return (java.util.Objects.hashCode(a) * 31 + b) * 31 + c;
    }

    @Override
    public String toString() {
        return "Range(item=" + a + ", start=" + b + ", end=" + c + ")";
    }
}
