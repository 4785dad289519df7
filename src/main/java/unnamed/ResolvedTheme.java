/*
 * Builds a quadrant chart theme by laying theme variables over a base theme. of resolves each
 * colour from its keys in priority order through color, which parses values with
 * PlantUmlPipelines.colorOf. A bad or absent variable never fails; it keeps the base value.
 */
package unnamed;

import java.util.Map;

/**
 * A {@link ChartTheme} with Mermaid's quadrant theme variables applied: background,
 * quadrant1Fill..quadrant4Fill, quadrant1TextFill (text), quadrantInternalBorderStrokeFill /
 * quadrantExternalBorderStrokeFill (line), quadrantPointFill, quadrantTitleFill. A variable
 * whose value is no colour (or missing) keeps the base colour.
 */
public class ResolvedTheme extends ChartTheme {
    public ResolvedTheme(int background, int text, int line, int quadrant1Fill, int quadrant2Fill, int quadrant3Fill,
            int quadrant4Fill, int pointFill, int pointStroke, int title) {
        super(background, text, line, quadrant1Fill, quadrant2Fill, quadrant3Fill, quadrant4Fill, pointFill, pointStroke, title);
    }

    public static ResolvedTheme of(ChartTheme base, Map variables) {
        return new ResolvedTheme(
                color(variables, base.background, "background"),
                color(variables, base.text, "quadrant1TextFill", "quadrantXAxisTextFill", "quadrantYAxisTextFill"),
                color(variables, base.line, "quadrantExternalBorderStrokeFill", "quadrantInternalBorderStrokeFill"),
                color(variables, base.quadrant1Fill, "quadrant1Fill"),
                color(variables, base.quadrant2Fill, "quadrant2Fill"),
                color(variables, base.quadrant3Fill, "quadrant3Fill"),
                color(variables, base.quadrant4Fill, "quadrant4Fill"),
                color(variables, base.pointFill, "quadrantPointFill"),
                base.pointStroke,
                color(variables, base.title, "quadrantTitleFill"));
    }

    /** The first of keys whose value parses as a colour, else fallback. */
    private static int color(Map variables, int fallback, String... keys) {
        // A null map means no overrides, so every colour is the base one.
        if (variables == null) {
            return fallback;
        }
        for (String key : keys) {
            Object value = variables.get(key);
            // The value is turned into text first, so values that are not strings are parsed from
            // their toString.
            Integer parsed = value != null ? PlantUmlPipelines.colorOf(value.toString()) : null;
            if (parsed != null) {
                return parsed;
            }
        }
        return fallback;
    }
}
