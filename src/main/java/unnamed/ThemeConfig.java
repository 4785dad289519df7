/*
 * Carries parsed theme variables as immutable fields; unset values stay null, so renderers must
 * test each one before using it.
 */
package unnamed;

import java.util.Map;

/** Mermaid front matter themeVariables: the raw key/value map and the values the renderers read, each null when not set. */
public class ThemeConfig {
    /**
     * The raw key/value map is stored as given, not copied; it can hold keys that have no typed
     * field below.
     */
    public final Map raw;
    /**
     * A Boolean with three states: null means not set, as distinct from false.
     */
    public final Boolean darkMode;
    public final ColorValue background;
    public final String fontFamily;
    /**
     * Nullable like the others; a missing size is null, never 0.
     */
    public final Float fontSize;
    public final ColorValue primaryColor;
    public final ColorValue primaryTextColor;
    public final ColorValue primaryBorderColor;
    public final ColorValue lineColor;
    public final ColorValue textColor;
    public final ColorValue nodeBorder;
    public final ColorValue clusterBkg;
    public final ColorValue clusterBorder;
    public final ColorValue defaultLinkColor;
    public final ColorValue titleColor;
    public final ColorValue edgeLabelBackground;
    public final ColorValue nodeTextColor;
    public final ColorValue actorBkg;
    public final ColorValue actorBorder;
    public final ColorValue actorTextColor;
    public final ColorValue signalColor;
    public final ColorValue signalTextColor;

    public ThemeConfig(Map raw, Boolean darkMode, ColorValue background, String fontFamily, Float fontSize, ColorValue primaryColor,
            ColorValue primaryTextColor, ColorValue primaryBorderColor, ColorValue lineColor, ColorValue textColor,
            ColorValue nodeBorder, ColorValue clusterBkg, ColorValue clusterBorder, ColorValue defaultLinkColor,
            ColorValue titleColor, ColorValue edgeLabelBackground, ColorValue nodeTextColor, ColorValue actorBkg,
            ColorValue actorBorder, ColorValue actorTextColor, ColorValue signalColor, ColorValue signalTextColor) {
        // The constructor is positional, with twenty ColorValue parameters of the same type, so
        // swapped arguments still compile; keep the call sites in this exact order.
        this.raw = raw;
        this.darkMode = darkMode;
        this.background = background;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.primaryColor = primaryColor;
        this.primaryTextColor = primaryTextColor;
        this.primaryBorderColor = primaryBorderColor;
        this.lineColor = lineColor;
        this.textColor = textColor;
        this.nodeBorder = nodeBorder;
        this.clusterBkg = clusterBkg;
        this.clusterBorder = clusterBorder;
        this.defaultLinkColor = defaultLinkColor;
        this.titleColor = titleColor;
        this.edgeLabelBackground = edgeLabelBackground;
        this.nodeTextColor = nodeTextColor;
        this.actorBkg = actorBkg;
        this.actorBorder = actorBorder;
        this.actorTextColor = actorTextColor;
        this.signalColor = signalColor;
        this.signalTextColor = signalTextColor;
    }
}
