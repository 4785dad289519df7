/*
 * Holds the four layout-manager properties read from XML as plain mutable fields, with no checks
 * on their values; toString spells each one out under its property name.
 */
package unnamed;

/**
 * A list layout manager's properties from XML (RecyclerView.LayoutManager.Properties): a the
 * orientation (1 vertical), b the span count, c reverse layout, d stack from end.
 */
public final class u74 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;

    @Override
    public String toString() {
        return "Properties(orientation=" + a + ", spanCount=" + b + ", reverseLayout=" + c + ", stackFromEnd=" + d + ")";
    }
}
