/*
 * A mutable tree node: id and text are fixed at construction, the decoration is a TextLabel of the
 * text, and children are appended in source order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A PlantUML WBS node being collected: id, text, its label decoration (what WbsRenderer draws)
 * and children in order.
 */
public class WbsNode {
    public final String id;
    public final String text;
    public final Decoration decoration;
    public final ArrayList children = new ArrayList();

    public WbsNode(String id, String text) {
        this.id = id;
        this.text = text;
        this.decoration = new TextLabel(text);
    }
}
