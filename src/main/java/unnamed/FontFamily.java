/*
 * Names a generic family and maps it to an Android Typeface; equality and hash come from the name
 * alone.
 */
package unnamed;

/** A generic font family by name (Compose's FontFamily.Default / SansSerif / Serif / Monospace / Cursive). */
public class FontFamily implements AppFont, FontFamilySpec {
    public final String name;

    public FontFamily(String name) {
        this.name = name;
    }

    /** The Android typeface of this family. */
    public android.graphics.Typeface typeface() {
        // Only "default" maps to Typeface.DEFAULT; every other name goes through Typeface.create
        // with NORMAL style.
        return "default".equals(name) ? android.graphics.Typeface.DEFAULT : android.graphics.Typeface.create(name, android.graphics.Typeface.NORMAL);
    }

    @Override
    public boolean equals(Object other) {
        // name must not be null, since equals and hashCode call its methods.
        return other instanceof FontFamily && ((FontFamily) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "FontFamily(" + name + ")";
    }
}
