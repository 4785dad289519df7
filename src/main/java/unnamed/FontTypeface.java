/*
 * Pairs a platform typeface object, which may be null, with a name. Both fields are final and set
 * only by the constructor, and toString shows just the name.
 */
package unnamed;

/** A typeface a math font source draws with: the platform typeface (android.graphics.Typeface or null) and a name. */
public final class FontTypeface {
    public final Object typeface;
    public final String name;

    public FontTypeface(Object typeface, String name) {
        this.typeface = typeface;
        this.name = name;
    }

    @Override
    public String toString() {
        return "FontTypeface(" + name + ")";
    }
}
