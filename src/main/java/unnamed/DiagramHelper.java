/*
 * Holds what sizing and drawing a requirement node share: one measurer built from the host, three
 * fixed fonts, a default box size and a map of measured boxes. measureText sends every measurement
 * through that one measurer, and formatValue capitalises attribute values for display.
 */
package unnamed;

import java.util.HashMap;

/**
 * The measuring side of the Mermaid requirement diagram: its text measurer and fonts (stereotype
 * title, name, body lines), the default node size, and the measured box of every node
 * ({@link NodeLayout} by NodeId of its name) that sizing fills and drawing reads.
 */
public class DiagramHelper {
    public final ComponentFactory measurer;
    public final Size3 defaultSize = new Size3(176.0f, 92.0f);
    public final FontSpec titleStyle = new FontSpec("sans-serif", 11.0f, 12);
    public final FontSpec nameStyle = new FontSpec("sans-serif", 13.0f, 8);
    public final FontSpec bodyStyle = new FontSpec("sans-serif", 12.0f, 12);
    /**
     * Raw map, empty at construction; keys are NodeIds and values NodeLayouts.
     */
    public final HashMap nodes = new HashMap();

    public DiagramHelper(DiagramHost host) {
        this.measurer = PlantUmlPipelines.measurer(host);
    }

    /** text measured in style, wrapped at maxWidth. */
    public final MeasuredText measureText(String text, FontSpec style, float maxWidth) {
        // Wrapping and sizing are left wholly to the measurer; nothing is cached or padded here.
        return this.measurer.measure(text, style, maxWidth);
    }

    /** A requirement attribute value as shown ("high" -> "High", "test" -> "Test"). */
    public static String formatValue(String value) {
        return MermaidRequirementParser.capitalize(value);
    }
}
