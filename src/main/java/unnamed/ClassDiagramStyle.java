/*
 * An immutable bundle of the values a class diagram renderer needs, stored exactly as passed in.
 * Thicknesses and shadow flags are primitives and so are always set, while the colour and font
 * fields may be null.
 */
package unnamed;

/**
 * A PlantUML class diagram's resolved style: colours, the class fill/stroke/text as given (null:
 * theme default), line thicknesses, fonts (class name, members, package, note) and shadowing.
 */
public class ClassDiagramStyle {
    public final ClassStyleColors colors;
    public final ColorValue classFill;
    public final ColorValue classStroke;
    public final ColorValue classTextColor;
    /**
     * The class checks no range on the line thicknesses, so zero or negative values pass straight
     * through to the renderer.
     */
    public final float classLineThickness;
    public final float noteLineThickness;
    public final float packageLineThickness;
    public final FontSpec classFont;
    public final FontSpec memberFont;
    public final FontSpec packageFont;
    public final FontSpec noteFont;
    /**
     * Shadowing is decided separately for classes, notes and packages.
     */
    public final boolean classShadowing;
    public final boolean noteShadowing;
    public final boolean packageShadowing;

    /**
     * Takes fourteen positional arguments. The three thickness floats and the three shadow flags
     * share types, so a swapped order still compiles.
     */
    public ClassDiagramStyle(ClassStyleColors colors, ColorValue classFill, ColorValue classStroke,
            ColorValue classTextColor, float classLineThickness, float noteLineThickness, float packageLineThickness,
            FontSpec classFont, FontSpec memberFont, FontSpec packageFont, FontSpec noteFont, boolean classShadowing,
            boolean noteShadowing, boolean packageShadowing) {
        this.colors = colors;
        this.classFill = classFill;
        this.classStroke = classStroke;
        this.classTextColor = classTextColor;
        this.classLineThickness = classLineThickness;
        this.noteLineThickness = noteLineThickness;
        this.packageLineThickness = packageLineThickness;
        this.classFont = classFont;
        this.memberFont = memberFont;
        this.packageFont = packageFont;
        this.noteFont = noteFont;
        this.classShadowing = classShadowing;
        this.noteShadowing = noteShadowing;
        this.packageShadowing = packageShadowing;
    }
}
