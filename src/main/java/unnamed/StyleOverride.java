/*
 * Fields are boxed so that null can mean "unset". A reader applies each non-null field over its
 * own default.
 */
package unnamed;

/** Per-element style overrides read from skinparam settings; null fields leave the default. */
public final class StyleOverride {
    public final Float fontSize;
    public final String fontName;
    public final Float lineThickness;
    public final Boolean shadowing;

    public StyleOverride(Float fontSize, String fontName, Float lineThickness, Boolean shadowing) {
        this.fontSize = fontSize;
        this.fontName = fontName;
        this.lineThickness = lineThickness;
        this.shadowing = shadowing;
    }
}
