/*
 * A plain value of three nullable settings for one lowered activity node. Nothing here applies
 * them, and each null leaves that setting at its default.
 */
package unnamed;

/**
 * What the activity style sets for one node of the lowered graph: the shadow flag (null = no
 * shadow) and the font name and size (null = keep the default font's).
 */
public final class NodeStyleOverride {
    public final Boolean shadow;
    public final String fontName;
    public final Float fontSize;

    public NodeStyleOverride(Boolean shadow, String fontName, Float fontSize) {
        this.shadow = shadow;
        this.fontName = fontName;
        this.fontSize = fontSize;
    }
}
