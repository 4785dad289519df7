/*
 * Parses a Mermaid style string in one pass. The text is split on commas and semicolons, each
 * part's name is taken from before its first colon, and a trailing !important is dropped. Each
 * value then goes by name to colour, pixel-number, font or dash parsing, and unknown names are
 * kept verbatim in extra. A bad part never stops the parse: it adds a MERMAID-W012 warning and
 * leaves that property unset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A parsed Mermaid style declaration (a {@link ClassDefValue}); {@code new StyleProps()} is the
 * empty one. {@link #parse} reads "name:value" parts separated by ',' or ';'.
 */
public class StyleProps extends ClassDefValue {
    public StyleProps() {
        // All ten properties are null, so this style sets nothing.
        this(null, null, null, null, null, null, null, null, null, null);
    }

    public StyleProps(ColorValue fill, ColorValue stroke, Float strokeWidth, List dashArray, ColorValue textColor,
            String fontFamily, Float fontSize, Integer fontWeight, Boolean italic, Map extra) {
        super(fill, stroke, strokeWidth, dashArray, textColor, fontFamily, fontSize, fontWeight, italic, extra);
    }

    public static StyleProps of(ClassDefValue v) {
        // An instance that is already a StyleProps is returned as it is. Any other value is
        // rebuilt as a new StyleProps from its ten fields.
        if (v instanceof StyleProps) {
            return (StyleProps) v;
        }
        return new StyleProps(v.fill, v.stroke, v.strokeWidth, v.dashArray, v.textColor, v.fontFamily, v.fontSize, v.fontWeight,
                v.italic, v.extra);
    }

    /**
     * Parses a declaration; the pair's second is the list of warnings (unknown colours, bad
     * numbers: MERMAID-W012).
     */
    public static ValuePair parse(String text) {
        List diagnostics = new ArrayList();
        Color fill = null, stroke = null, color = null;
        Float strokeWidth = null, fontSize = null;
        List dash = null;
        String fontFamily = null;
        Integer fontWeight = null;
        Boolean italic = null;
        Map extra = new LinkedHashMap();
        // Empty parts from doubled or trailing separators are dropped below without a warning.
        for (String part : text.split("[,;]")) {
            int colon = part.indexOf(':');
            // A part with no colon, or with a colon first (an empty name), is rejected, and only
            // blank parts pass without a warning. For example, "fill:#f00;;bold" warns once, for
            // bold.
            if (colon <= 0) {
                if (!part.trim().isEmpty()) {
                    diagnostics.add(new Diagnostic(Severity.WARNING, "Invalid style property '" + part.trim() + "'", "MERMAID-W012"));
                }
                continue;
            }
            // Names are matched in lower case, so FILL and fill are the same property; values keep
            // their case.
            String name = part.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = part.substring(colon + 1).trim();
            // A trailing !important is removed together with the space before it, so "red
            // !important" becomes "red".
            if (value.endsWith("!important")) {
                value = value.substring(0, value.length() - "!important".length()).trim();
            }
            // A later part with the same name overwrites an earlier one, so the last declaration
            // wins.
            switch (name) {
                case "fill":
                case "background":
                case "background-color":
                    // An unknown colour sets fill back to null, even when an earlier part had set
                    // a valid fill.
                    fill = colorOrWarn(value, name, diagnostics);
                    break;
                case "stroke":
                case "border-color":
                    stroke = colorOrWarn(value, name, diagnostics);
                    break;
                case "color":
                    color = colorOrWarn(value, name, diagnostics);
                    break;
                case "stroke-width":
                    strokeWidth = px(value, name, diagnostics);
                    break;
                case "font-size":
                    fontSize = px(value, name, diagnostics);
                    break;
                case "font-family":
                    // Quotes of both kinds are removed wherever they appear in the value.
                    fontFamily = value.replace("\"", "").replace("'", "");
                    break;
                case "font-weight":
                    // bold and bolder give 700 and normal gives 400; anything else must be an
                    // integer. For example, "600" gives 600, while "light" warns and leaves any
                    // earlier weight unchanged.
                    if (value.equalsIgnoreCase("bold") || value.equalsIgnoreCase("bolder")) {
                        fontWeight = 700;
                    } else if (value.equalsIgnoreCase("normal")) {
                        fontWeight = 400;
                    } else {
                        try {
                            fontWeight = Integer.parseInt(value);
                        } catch (NumberFormatException e) {
                            diagnostics.add(new Diagnostic(Severity.WARNING, "Invalid font-weight '" + value + "'", "MERMAID-W012"));
                        }
                    }
                    break;
                case "font-style":
                    // Any value other than italic or oblique, such as normal, sets italic to false
                    // rather than leaving it unset.
                    italic = value.equalsIgnoreCase("italic") || value.equalsIgnoreCase("oblique");
                    break;
                case "stroke-dasharray": {
                    List<Float> d = new ArrayList<>();
                    // The value is split on whitespace or commas. Numbers that fail to parse are
                    // warned about and skipped, and a list with no valid number becomes null.
                    for (String n : value.split("[\\s,]+")) {
                        Float f = px(n, name, diagnostics);
                        if (f != null) {
                            d.add(f);
                        }
                    }
                    dash = d.isEmpty() ? null : d;
                    break;
                }
                default:
                    // An unknown name keeps its trimmed value under the lower-case name, and a
                    // repeat of the name replaces it.
                    extra.put(name, value);
                    break;
            }
        }
        StyleProps props = new StyleProps(fill, stroke, strokeWidth, dash, color, fontFamily, fontSize, fontWeight, italic, extra);
        return new ValuePair(props, diagnostics);
    }

    private static Color colorOrWarn(String value, String name, List diagnostics) {
        // ColorNames.parse returns the ARGB int, or null; a null result becomes a warning naming
        // both the value and the property.
        Integer argb = ColorNames.parse(value);
        if (argb == null) {
            diagnostics.add(new Diagnostic(Severity.WARNING, "Invalid color '" + value + "' for " + name, "MERMAID-W012"));
            return null;
        }
        return new Color(argb);
    }

    private static Float px(String value, String name, List diagnostics) {
        String v = value.trim();
        // The px suffix is optional, so "2px", "2 px" and "2" all give 2.0.
        if (v.endsWith("px")) {
            v = v.substring(0, v.length() - 2).trim();
        }
        try {
            return Float.parseFloat(v);
        } catch (NumberFormatException e) {
            diagnostics.add(new Diagnostic(Severity.WARNING, "Invalid number '" + value + "' for " + name, "MERMAID-W012"));
            return null;
        }
    }
}
