/*
 * Fixed long constants in 0xAARRGGBB form, all with alpha FF; every instance carries the same
 * values.
 */
package unnamed;

/** The built-in markdown colours (ARGB longs before AppUtils2.shiftColorLong), light scheme. */
public final class DefaultPalette {
    public final long text = 0xFF1A1C1EL;
    public final long mutedText = 0xFF646A76L;
    public final long link = 0xFF0969DAL;
    public final long border = 0xFFD0D7DEL;
    public final long codeBackground = 0xFFF6F8FAL;
    public final long inlineCodeBackground = 0xFFEFF1F3L;
    public final long highlight = 0xFFFFF8B0L;
    public final long success = 0xFF1A7F37L;
}
