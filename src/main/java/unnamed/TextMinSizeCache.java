/*
 * A mutable holder with no logic of its own: every field is public and starts as null or 0 until
 * the owner stores the inputs it measured with and the packed result.
 */
package unnamed;

/**
 * What a text field's minimum size was computed from (layout direction, density, font resolver,
 * style, typeface) and the result: {@link #minSize}, packed width << 32 | height. Kept and updated
 * in place, so the measure policy reading it stays the same object.
 */
public final class TextMinSizeCache {
    public Object layoutDirection;
    public Object density;
    public Object fontResolver;
    public TextStyleSpec style;
    public Object typeface;
    public long minSize;

    public TextMinSizeCache() {
    }
}
