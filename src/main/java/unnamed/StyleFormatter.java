/*
 * Serves as a one-argument function that turns one table item into its stored string. Each value
 * is converted by type in textOf. The kind tag is kept on the instance.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Writes one entry of a PlantUML mindmap/WBS side table as "id:value" for the IR's style hints
 * ("plantuml.mindmap.side", "...styleColor", ...; entries joined with "||", read back by
 * PanelRenderer.entries). The id is a node id's text, a colour value is written as hex ("#RRGGBB",
 * or "#AARRGGBB" when not opaque), anything else as its text. kind tags the table (18 line colour,
 * 19 font colour, 20 font name, 21 font size, 22 font style, 23 side, 24 line thickness, 25 round
 * corner, 26 shadowing, 27 maximum width, 28 inline colour, 29 stereotype); a value that is not a
 * map entry (a set of ids) is written as its id alone.
 */
public class StyleFormatter implements Function1 {
    public final int kind;

    public StyleFormatter(int kind) {
        this.kind = kind;
    }

    public static String textOf(Object value) {
        // Each known type is tested before the String.valueOf fallback, which also turns null into
        // "null".
        if (value instanceof NodeId) {
            return ((NodeId) value).value;
        }
        if (value instanceof ColorValue) {
            return ColorFormat.toHex(((ColorValue) value).argb);
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            // Whole floating values print without a decimal point, so 12.0f gives "12" and 1.5
            // gives "1.5". The infinity test keeps Infinity away from the long cast, and NaN fails
            // the rint test.
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(value);
        }
        return String.valueOf(value);
    }

    @Override
    public Object invoke(Object item) {
        // For example, an entry from node a to 12.0 gives "a:12".
        if (item instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) item;
            return textOf(entry.getKey()) + ":" + textOf(entry.getValue());
        }
        return textOf(item);
    }
}
