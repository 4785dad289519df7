/*
 * Plain node for a figure; the strings start empty, width and height stay null unless given, and
 * attributes keep their insertion order.
 */
package unnamed;

/** A figure: a paragraph that held only an image. caption is the alt text (or the image's text). */
public class FigureNode extends nc1 {
    public String source = "";
    public String caption = "";
    public Integer width;
    public Integer height;
    public java.util.Map attributes = new java.util.LinkedHashMap();

    public FigureNode() {
    }
}
