/*
 * Holds a reference and an optional label. c chooses which of the two to show, and both fields
 * start empty for the no-argument constructor.
 */
package unnamed;

/**
 * A reference shown by a label, as the render-model builder names it: e the reference, f the label
 * shown (empty: e is shown). No md node is one yet.
 */
public class at1 extends gl2 {
    public String e = "";
    public String f = "";

    public at1(String reference, String label) {
        this.e = reference;
        this.f = label;
    }

    public at1() {
    }

    @Override
    public String c() {
        // With e "x" and f "", c shows x; with f "y", it shows y. A label is used only when it is
        // non-empty.
        return f.length() == 0 ? e : f;
    }
}
