/*
 * Holds every setting a WBS node line can carry, all as public mutable fields the parser fills in.
 */
package unnamed;

/**
 * What a PlantUML WBS node line says besides its prefix ({@link WbsParser#parseAttributes}): the
 * node text (":" starts a multiline text), a quoted label and its alias key ("\"Text\" as key" or
 * "(key) Text"), a shape, the inline style "[#fill;line:color;text:color;line.bold;line.dashed]"
 * (fill, stroke, textColor, lineWidth, lineStyle), a leading icon "<&name>" (icon) and a
 * stereotype "<<name>>" (tag). The other settings a node can carry (font, size, style, padding,
 * width, height, url, group, note, level, position, hint, comment) stay null unless set.
 */
public class NodeAttributes {
    /**
     * text starts as the empty string, so it is never null unless assigned; every other field
     * starts null.
     */
    public String text = "";
    public String label;
    public String key;
    /**
     * The shape is the only typed field; all the style values stay as the raw strings.
     */
    public NodeShape shape;
    public String fill;
    public String stroke;
    public String textColor;
    public String font;
    public String fontSize;
    public String fontStyle;
    public String icon;
    public String lineStyle;
    public String lineWidth;
    public String padding;
    public String width;
    public String height;
    public String tag;
    public String url;
    public String group;
    public String note;
    public String level;
    public String position;
    public String hint;
    public String comment;

    public NodeAttributes() {
    }
}
