/*
 * Passes all seven settings to ElementStyle unchanged and also exposes the shadowing flag as
 * fontStyle.
 */
package unnamed;

/**
 * One element kind's skin settings in a PlantUML component diagram (fill, stroke, text colour,
 * font size and family, line thickness, shadowing): an {@link ElementStyle} under the component
 * files' name.
 */
public class KindStyle extends ElementStyle {
    /** The seventh setting (the kind's shadowing flag) under the name the cluster drawing reads. */
    public final Boolean fontStyle;

    public KindStyle(ColorValue fill, ColorValue stroke, ColorValue textColor, Float fontSize, String fontFamily, Float strokeWidth,
            Boolean shadowing) {
        super(fill, stroke, textColor, fontSize, fontFamily, strokeWidth, shadowing);
        // fontStyle is final and always equals the shadowing argument, so it matches the value the
        // superclass received.
        this.fontStyle = shadowing;
    }
}
