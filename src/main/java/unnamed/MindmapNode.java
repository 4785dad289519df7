/*
 * A tree node with a growable child list. Every constructor ends in the four-argument one, so
 * shape and icon stay null unless they are passed.
 */
package unnamed;

import java.util.ArrayList;

/** A mindmap node being collected: id, text, shape name and icon (null for none), children in order. */
public class MindmapNode {
    public final String id;
    public final String text;
    public final String shape;
    public final String icon;
    public final ArrayList children = new ArrayList();

    public MindmapNode(String id, String text, String shape, String icon) {
        this.id = id;
        this.text = text;
        this.shape = shape;
        this.icon = icon;
    }

    /** With a default mask: a set bit leaves shape (4) or icon (8) unset. */
    public MindmapNode(String id, String text, Object shape, Object icon, int mask) {
        // With mask 12 both bits are set, so shape and icon become null whatever was passed. With
        // mask 0 both objects are cast to String, and a non-String throws ClassCastException.
        this(id, text, (mask & 4) != 0 ? null : (String) shape, (mask & 8) != 0 ? null : (String) icon);
    }

    public MindmapNode(String id, String text) {
        this(id, text, null, null);
    }
}
