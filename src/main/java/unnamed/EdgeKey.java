/*
 * A value key for one edge between two node ids. ordinal tells parallel edges on the same pair
 * apart, so a->b with ordinal 0 and with ordinal 1 are distinct keys and hash separately. Null
 * ends are allowed and compare equal to null.
 */
package unnamed;

import java.util.Objects;

/** Identifies an edge for the layout engine: its ends and its ordinal among parallel edges. */
public final class EdgeKey {
    public final String from;
    public final String to;
    public final int ordinal;

    public EdgeKey(String from, String to, int ordinal) {
        this.from = from;
        this.to = to;
        this.ordinal = ordinal;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EdgeKey)) {
            return false;
        }
        EdgeKey o = (EdgeKey) other;
        return Objects.equals(this.from, o.from) && Objects.equals(this.to, o.to) && this.ordinal == o.ordinal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.from, this.to, this.ordinal);
    }

    @Override
    public String toString() {
        // Example: from a, to b, ordinal 1 prints EdgeKey(a->b#1).
        return "EdgeKey(" + this.from + "->" + this.to + "#" + this.ordinal + ")";
    }
}
