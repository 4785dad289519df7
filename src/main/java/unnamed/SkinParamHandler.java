/*
 * Reads skinparam lines one at a time and records them in a shared settings map. handle is the
 * entry point. While a block is open, every line goes to handleBlockLine until a lone "}" closes
 * the block. Otherwise only lines starting with skinparam are taken and split into a key and a
 * value. Every handled line returns the holder's snapshot state, and null tells the caller the
 * line belongs to another parser.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

/**
 * PlantUML skinparam statements: "skinparam key value" lines and "skinparam block { key value
 * ... }" blocks. Each setting goes into the settings map as "plantuml.skinparam.<key>" (block
 * settings as "plantuml.skinparam.<block>.<key>"), keys lowercased.
 */
public class SkinParamHandler {
    /**
     * The caller shares this map and reads the collected settings from it. A later value for the
     * same key overwrites an earlier one.
     */
    public final Map settings;
    public final MultiHolder holder;
    /** The block being read ("skinparam x {"), or null. */
    public String openBlock;

    public SkinParamHandler(Map settings, MultiHolder holder) {
        this.settings = settings;
        this.holder = holder;
    }

    /** A line starting with "skinparam", or a line inside an open block; null when the line is neither. */
    public final DiagramResult handle(String line) {
        // Trimming first lets indented block lines and a bare "}" match.
        String t = DgText.trim(line);
        if (this.openBlock != null) {
            return handleBlockLine(this.openBlock, t);
        }
        if (!DgText.startsWith(t, "skinparam", true)) {
            return null;
        }
        return handleSkinparam(DgText.trim(t.substring("skinparam".length())));
    }

    /** The rest of a skinparam statement: "key value" or "block {". */
    public DiagramResult handleSkinparam(String rest) {
        if (rest.endsWith("{")) {
            // The block name is stored lowercased, so "skinparam Note {" and "skinparam note {"
            // write the same keys.
            this.openBlock = DgText.trim(rest.substring(0, rest.length() - 1)).toLowerCase(Locale.ROOT);
            return this.holder.createSnapshotState();
        }
        int space = rest.indexOf(' ');
        // A key with no value is reported as error PLANTUML-W001, but the line still yields a
        // snapshot state.
        if (space <= 0) {
            this.holder.createError("Invalid skinparam '" + rest + "'", "PLANTUML-W001");
            return this.holder.createSnapshotState();
        }
        // For example, rest "ArrowColor #FF0000" stores plantuml.skinparam.arrowcolor = "#FF0000".
        // Only the key is lowercased; the value keeps its case.
        this.settings.put("plantuml.skinparam." + rest.substring(0, space).toLowerCase(Locale.ROOT), DgText.trim(rest.substring(space)));
        return this.holder.createSnapshotState();
    }

    /** A line inside "skinparam block { ... }": a setting, or "}" closing the block. */
    public DiagramResult handleBlockLine(String block, String line) {
        // Only an exact "}" closes the block; a line with other text after the brace leaves the
        // block open.
        if (line.equals("}")) {
            this.openBlock = null;
            return this.holder.createSnapshotState();
        }
        int space = line.indexOf(' ');
        // Inside a block, a line with no key/value pair is dropped without any error, unlike at
        // top level.
        if (space > 0) {
            this.settings.put("plantuml.skinparam." + block + "." + line.substring(0, space).toLowerCase(Locale.ROOT),
                    DgText.trim(line.substring(space)));
        }
        return this.holder.createSnapshotState();
    }
}
