/*
 * Turns skinparam statements for one diagram family into style setting keys under a fixed prefix.
 * parseLine handles the top-level forms: it opens a block, sends "kind value" pairs to
 * parseBlockLine, or splits a fused name such as componentBackgroundColor into a kind and a
 * property. parseBlockLine handles the lines inside a block. put maps the property through
 * property() and writes the value; anything it rejects becomes a warning recorded on the holder.
 * Only this class sets and clears pendingBlock, and callers read it to know where the next line
 * goes.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Per-kind skinparams of a PlantUML graph family: "skinparam componentBackgroundColor red",
 * "skinparam component BackgroundColor red" and "skinparam component { BackgroundColor red }"
 * become "<prefix>.<kind>.<fill|stroke|text|fontSize|fontName|lineThickness|shadowing>" settings
 * ("skinparam arrowColor" gives "<prefix>.edge.color"); other names are ignored with a warning
 * (PLANTUML-W001). pendingBlock is the block being read ("skinparam x {"), or null.
 */
public class SkinParamParser {
    public final Map settings;
    public final MultiHolder holder;
    /**
     * The start of every stored key, for example "plantuml.object.style".
     */
    public final String prefix;
    /** The kinds a setting may name, a longer name before any name it starts with. */
    public final List kinds;
    public String pendingBlock;

    public SkinParamParser(Map settings, MultiHolder holder, String prefix, List kinds) {
        this.settings = settings;
        this.holder = holder;
        this.prefix = prefix;
        this.kinds = kinds;
    }

    /**
     * Maps a lowercased PlantUML property name to its setting suffix. Unknown names give null,
     * which put treats as unsupported.
     */
    private static String property(String name) {
        switch (name) {
            case "backgroundcolor":
                return "fill";
            case "bordercolor":
                return "stroke";
            case "fontcolor":
                return "text";
            case "fontsize":
                return "fontSize";
            case "fontname":
                return "fontName";
            case "linethickness":
                return "lineThickness";
            case "shadowing":
                return "shadowing";
            default:
                return null;
        }
    }

    private DiagramResult warn(String text) {
        Diagnostic d = new Diagnostic(Severity.WARNING, "Unsupported skinparam ignored: " + text, "PLANTUML-W001");
        this.holder.add(d);
        // The warning is kept on the holder and also returned as this line's result through the
        // primary source's report.
        return ((SourceInfo) this.holder.primary).report(new DiagramNodeResult(d));
    }

    /** Stores one setting of kind ("arrow": only color); false when the name is no known setting. */
    private boolean put(String kind, String name, String value) {
        String key;
        // Arrow settings skip both kinds and property(). Only "color" is known, and it is stored
        // under the shared edge key.
        if (kind.equals("arrow")) {
            key = name.equals("color") ? this.prefix + ".edge.color" : null;
        } else {
            String property = property(name);
            // Both the property and the kind must be known. For example, kind "note" with name
            // "fontcolor" gives <prefix>.note.text.
            key = property != null && this.kinds.contains(kind) ? this.prefix + "." + kind + "." + property : null;
        }
        if (key == null) {
            return false;
        }
        // The value is trimmed here because callers pass it with the separating space still on.
        this.settings.put(key, DgText.trim(value));
        return true;
    }

    /** A skinparam statement (with or without its leading "skinparam"). */
    public DiagramResult parseLine(String line) {
        String rest = DgText.trim(line);
        // The leading keyword is optional, so bare statements parse here too.
        if (DgText.startsWith(rest, "skinparam", true)) {
            rest = DgText.trim(rest.substring("skinparam".length()));
        }
        if (rest.endsWith("{")) {
            // Opening a block only records its name. The caller must send the following lines to
            // parseBlockLine until pendingBlock returns to null.
            this.pendingBlock = DgText.trim(rest.substring(0, rest.length() - 1)).toLowerCase(Locale.ROOT);
            return this.holder.createSnapshotState();
        }
        int space = rest.indexOf(' ');
        if (space <= 0) {
            return warn("skinparam " + rest);
        }
        String name = rest.substring(0, space).toLowerCase(Locale.ROOT);
        String value = DgText.trim(rest.substring(space));
        // A bare kind, as in "skinparam component BackgroundColor red", is handled like a one-line
        // block: parseBlockLine("component", "BackgroundColor red").
        if (name.equals("arrow") || this.kinds.contains(name)) {
            return parseBlockLine(name, value);
        }
        // substring(5) drops "arrow", so "arrowcolor" gives "color". Other arrow names fall
        // through to the kind loop and then to the warning.
        if (name.startsWith("arrow") && put("arrow", name.substring(5), value)) {
            return this.holder.createSnapshotState();
        }
        for (Object k : this.kinds) {
            String kind = (String) k;
            // Kinds are tried in list order, and the first one whose remainder is a known property
            // wins. The length check stops a name equal to a kind from leaving an empty property.
            // With kind "object", "objectbordercolor" gives property "bordercolor" and key
            // <prefix>.object.stroke.
            if (name.startsWith(kind) && name.length() > kind.length() && put(kind, name.substring(kind.length()), value)) {
                return this.holder.createSnapshotState();
            }
        }
        return warn("skinparam " + rest);
    }

    /** A "Name value" line inside "skinparam block { ... }" ("}" closes the block). */
    public DiagramResult parseBlockLine(String block, String line) {
        String body = DgText.trim(line);
        if (body.equals("}")) {
            this.pendingBlock = null;
            return this.holder.createSnapshotState();
        }
        int space = body.indexOf(' ');
        // The name is lowercased here but the value is passed untrimmed; put trims it.
        if (space > 0 && put(block, body.substring(0, space).toLowerCase(Locale.ROOT), body.substring(space))) {
            return this.holder.createSnapshotState();
        }
        // A line with no value or an unknown property gets a warning, and the block stays open.
        return warn("skinparam " + block + " " + body);
    }
}
