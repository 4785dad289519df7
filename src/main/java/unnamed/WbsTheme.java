/*
 * Turns the string settings stored in a diagram IR back into typed maps for drawing. Each group is
 * read under "plantuml.wbs." plus its key. Colours become ColorFormat, thicknesses and corners
 * Float, shadowing Boolean, box-less ids NodeId and leading visuals IconSpec, while font names,
 * sizes, styles and stereotypes stay strings. Only the box-less set holds NodeId objects; every
 * map stays keyed by plain id strings.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The per-node drawing settings of a PlantUML WBS, by node id, in the order WbsRenderer.drawNode
 * takes them: the box-less nodes (NodeIds: no box, text in a darker shade of their colour), inline
 * fill colours, style background colours, line colours, text colours, font names, font sizes,
 * font styles, line thicknesses (Float), round corners (Float), shadowing (Boolean), stereotypes
 * and leading icons ({@link IconSpec}). {@link #of} reads them from the tree IR's
 * "plantuml.wbs.*" settings.
 */
public final class WbsTheme {
    public final Set boxless;
    public final Map fillColors;
    public final Map styleColors;
    public final Map lineColors;
    public final Map fontColors;
    public final Map fontNames;
    public final Map fontSizes;
    public final Map fontStyles;
    public final Map lineThicknesses;
    public final Map roundCorners;
    public final Map shadowings;
    public final Map stereotypes;
    public final Map icons;

    public WbsTheme(Set boxless, Map fillColors, Map styleColors, Map lineColors, Map fontColors, Map fontNames, Map fontSizes,
            Map fontStyles, Map lineThicknesses, Map roundCorners, Map shadowings, Map stereotypes, Map icons) {
        this.boxless = boxless;
        this.fillColors = fillColors;
        this.styleColors = styleColors;
        this.lineColors = lineColors;
        this.fontColors = fontColors;
        this.fontNames = fontNames;
        this.fontSizes = fontSizes;
        this.fontStyles = fontStyles;
        this.lineThicknesses = lineThicknesses;
        this.roundCorners = roundCorners;
        this.shadowings = shadowings;
        this.stereotypes = stereotypes;
        this.icons = icons;
    }

    /** The settings of a WBS tree IR (see the class comment); unreadable values are left out. */
    public static WbsTheme of(Object ir) {
        Set boxless = new LinkedHashSet();
        // Only the keys count for box-less nodes; the stored values are ignored.
        for (String id : PanelRenderer.entries(ir, "plantuml.wbs.boxless").keySet()) {
            boxless.add(new NodeId(id));
        }
        Map icons = new LinkedHashMap();
        for (Map.Entry<String, String> e : PanelRenderer.entries(ir, "plantuml.wbs.leadingVisual").entrySet()) {
            // Each value becomes an IconSpec with the fixed first argument "icon" and a null
            // third.
            icons.put(e.getKey(), new IconSpec("icon", e.getValue(), null));
        }
        // The arguments are positional: inlineColor fills fillColors, styleColor fills
        // styleColors, styleLineColor fills lineColors and styleFontColor fills fontColors.
        // Reordering them still compiles but mixes the groups up.
        return new WbsTheme(boxless, colors(ir, "inlineColor"), colors(ir, "styleColor"), colors(ir, "styleLineColor"),
                colors(ir, "styleFontColor"), texts(ir, "styleFontName"), texts(ir, "styleFontSize"), texts(ir, "styleFontStyle"),
                floats(ir, "styleLineThickness"), floats(ir, "styleRoundCorner"), booleans(ir, "styleShadowing"),
                texts(ir, "stereotype"), icons);
    }

    private static Map texts(Object ir, String key) {
        // Copies the strings unchanged into a fresh map that the theme owns.
        return new LinkedHashMap(PanelRenderer.entries(ir, "plantuml.wbs." + key));
    }

    private static Map colors(Object ir, String key) {
        Map out = new LinkedHashMap();
        for (Map.Entry<String, String> e : PanelRenderer.entries(ir, "plantuml.wbs." + key).entrySet()) {
            // A value colorOf cannot read comes back null and is dropped, leaving no entry for
            // that node.
            Integer c = PlantUmlPipelines.colorOf(e.getValue());
            if (c != null) {
                out.put(e.getKey(), new ColorFormat(c.intValue()));
            }
        }
        return out;
    }

    private static Map floats(Object ir, String key) {
        Map out = new LinkedHashMap();
        for (Map.Entry<String, String> e : PanelRenderer.entries(ir, "plantuml.wbs." + key).entrySet()) {
            try {
                // Trimmed first, so " 2.5 " reads as 2.5, while "2px" throws and is skipped.
                out.put(e.getKey(), Float.valueOf(e.getValue().trim()));
            } catch (NumberFormatException ignored) {
                // not a number: the default applies
            }
        }
        return out;
    }

    private static Map booleans(Object ir, String key) {
        Map out = new LinkedHashMap();
        for (Map.Entry<String, String> e : PanelRenderer.entries(ir, "plantuml.wbs." + key).entrySet()) {
            // A null from parseBoolean means unreadable, and the entry is left out rather than set
            // to false.
            Boolean b = DiagramParser.parseBoolean(e.getValue());
            if (b != null) {
                out.put(e.getKey(), b);
            }
        }
        return out;
    }
}
